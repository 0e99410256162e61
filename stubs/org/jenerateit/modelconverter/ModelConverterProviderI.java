package org.jenerateit.modelconverter;

/**
 * Stand-in for the host program's converter API: the host loads a plug-in through this provider.
 */
public interface ModelConverterProviderI {

	ModelConverterI getModelConverter();
}
