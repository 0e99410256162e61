package com.gs.gapp.converter.emftext.gapp.basic;

import com.gs.gapp.dsl.IMetatype;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.language.gapp.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;

/**
 * Base of the converters of parsed model elements; a converter that names a metatype only takes
 * elements of that type.
 *
 * @param <S> the parsed model element type
 * @param <T> the resulting model element type
 */
public abstract class EMFTextToBasicModelElementConverter<S extends ModelElement, T extends ModelElementI> extends AbstractModelElementConverter<S, T> {

	public EMFTextToBasicModelElementConverter(AbstractConverter modelConverter,
			boolean previousResultingElementRequired, boolean indirectConversionOnly,
			boolean createAndConvertInOneGo) {
		super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
	}

	public EMFTextToBasicModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		super(modelConverter, behavior);
	}

	/**
	 * @return the type of the elements this converter takes, or null for any
	 */
	protected IMetatype getMetatype() {
		return null;
	}

	/**
	 * Subclasses that override this should call it first, so their casts of the original rest on
	 * the source class check.
	 */
	@Override
	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		// With a metatype, only Element originals whose type equals its name are taken, so modules
		// and members are refused. With null, only the base check applies.
		final IMetatype metatype = getMetatype();
		return generalIsResponsibleFor(originalModelElement, previousResultingModelElement)
				&& (metatype == null || originalModelElement instanceof Element
						&& ((Element) originalModelElement).isTypeof(metatype.getName()));
	}
}
