package com.gs.gapp.converter.emftext.gapp.function;

import com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter;
import com.gs.gapp.converter.emftext.gapp.basic.GappModelElementWrapper;
import com.gs.gapp.dsl.function.FunctionMemberEnum;
import com.gs.gapp.language.gapp.ElementMember;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.function.BusinessException;

/**
 * A converter to create the correct {@link com.gs.gapp.metamodel.function.BusinessException BusinessException}
 * from the EMFText GApp model element.
 *
 * @param <S> the EMFText GApp model element type for the <code>originalModelElement</code> parameter
 * @param <T> the basic model / metamodel type, see {@link #onCreateModelElement(ModelElementI, ModelElementI)}
 */
public class ExceptionConverter<S extends ElementMember, T extends BusinessException> extends EMFTextToBasicModelElementConverter<S, T> {

	/**
	 * @param modelConverter
	 * @param previousResultingElementRequired
	 * @param indirectConversionOnly
	 * @param createAndConvertInOneGo
	 */
	public ExceptionConverter(
			@SuppressWarnings("rawtypes") AbstractConverter modelConverter,
			boolean previousResultingElementRequired,
			boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		super(modelConverter, previousResultingElementRequired,
				indirectConversionOnly, createAndConvertInOneGo);
	}

	/**
	 * @see com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter#onConvert(java.lang.Object, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	protected void onConvert(S originalModelElement,
			T resultingModelElement) {
		super.onConvert(originalModelElement, resultingModelElement);

	}

	/**
	 * @see com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter#isResponsibleFor(java.lang.Object, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	public boolean isResponsibleFor(Object originalModelElement,
			ModelElementI previousResultingModelElement) {

		// This check only narrows the base decision. A member that the base converter rejects is
		// never accepted here.
		boolean result = super.isResponsibleFor(originalModelElement, previousResultingModelElement);

		if (result) {
			// An original that is not an ElementMember keeps the base result without the member
			// type check.
			if (originalModelElement instanceof ElementMember) {
				final ElementMember elementMember = (ElementMember) originalModelElement;

				// Only members typed as exception are accepted. In and out members fall through to
				// the parameter converters.
				if (!elementMember.isTypeof(FunctionMemberEnum.EXCEPTION.getName())) {
					result = false;
				}
			}
		}


		return result;
	}

	/**
	 * @see com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter#onCreateModelElement(com.gs.gapp.language.gapp.ModelElement, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	protected T onCreateModelElement(S originalModelElement,
			ModelElementI previouslyResultingElement) {
		// The exception is created only from the member name. The previous resulting element is
		// not used.
		T result = (T) new BusinessException(originalModelElement.getName());
		// The wrapper lets later steps and error messages find the source member.
		result.setOriginatingElement(new GappModelElementWrapper(originalModelElement));
		return result;
	}
}
