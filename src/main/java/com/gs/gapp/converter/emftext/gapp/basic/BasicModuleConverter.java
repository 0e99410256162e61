/*
 * Base class for converters from a parsed module to a resulting module. It adds nothing, and
 * because it names no metatype it takes any parsed module.
 */
package com.gs.gapp.converter.emftext.gapp.basic;

import com.gs.gapp.language.gapp.Module;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;

/**
 * Base of the converters of modules.
 */
public abstract class BasicModuleConverter<S extends Module, T extends com.gs.gapp.metamodel.basic.Module> extends EMFTextToBasicModelElementConverter<S, T> {

	public BasicModuleConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		super(modelConverter, behavior);
	}
}
