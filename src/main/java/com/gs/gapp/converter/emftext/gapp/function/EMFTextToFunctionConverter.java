package com.gs.gapp.converter.emftext.gapp.function;

import com.gs.gapp.converter.emftext.gapp.persistence.EMFTextToPersistenceConverter;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;

import java.util.List;

/**
 * A converter from the EMFText GApp DSL model to the function model elements.
 * 
 */
public class EMFTextToFunctionConverter extends EMFTextToPersistenceConverter {
	
	/**
	 * @see com.gs.gapp.metamodel.converter.AbstractConverter#onGetAllModelElementConverters()
	 */
	@Override
	protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
		// The list from the persistence converter is extended in place, so every persistence
		// converter stays registered and is listed before the function converters.
		final List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result = super.onGetAllModelElementConverters();
		
		// function converters are appended after the ones of the persistence converter
		result.add(new FunctionModuleConverter<>(this));
		result.add(new ServiceConverter<>(this));
		// The three flags are passed unchanged to the base converter. Functions, parameters and
		// exceptions are created the same way there.
		result.add(new FunctionConverter<>(this, true, true, true));
		result.add(new FunctionInParameterConverter<>(this, true, true, true));
		result.add(new FunctionOutParameterConverter<>(this, true, true, true));
		result.add(new ExceptionConverter<>(this, true, true, true));
		return result;
	}
	
}
