/*
 * Turns each parsed element of type 'type' into a PrimitiveType with the same name that can be
 * traced back to its source.
 */
package com.gs.gapp.converter.emftext.gapp.basic;

import com.gs.gapp.dsl.IMetatype;
import com.gs.gapp.dsl.basic.BasicElementEnum;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;

/**
 * Converts 'type' elements into primitive types.
 */
public class PrimitiveTypeConverter<S extends Element, T extends PrimitiveType> extends EMFTextToBasicModelElementConverter<S, T> {

	public PrimitiveTypeConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.CREATE_AND_CONVERT_IN_ONE_GO);
	}

	@Override
	protected IMetatype getMetatype() {
		// Limits the base responsibility check to elements of type "type". In the example,
		// "String" and "Integer" pass and the Customer entity does not.
		return BasicElementEnum.TYPE;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S element, ModelElementI previouslyResultingElement) {
		final T result = (T) new PrimitiveType(element.getName());
		// The wrapper keeps the parsed element so the result can be traced back to it.
		result.setOriginatingElement(new GappModelElementWrapper(element));
		return result;
	}
}
