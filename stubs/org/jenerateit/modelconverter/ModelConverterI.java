package org.jenerateit.modelconverter;

import java.util.Set;

/**
 * Stand-in for the host program's converter API: the host hands in the parsed model elements and
 * gets back the resulting model elements.
 */
public interface ModelConverterI {

	Set<Object> convert(Set<?> rawElements);
}
