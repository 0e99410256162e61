package com.gs.gapp.converter.emftext.gapp.function;

import com.gs.gapp.dsl.function.FunctionMemberEnum;
import com.gs.gapp.language.gapp.ElementMember;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ParameterType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.function.FunctionParameter;

/**
 * A converter to create the correct {@link com.gs.gapp.metamodel.function.FunctionParameter Function Parameter}
 * from the EMFText GApp model element.
 *
 * @param <S> the EMFText GApp model element type for the <code>originalModelElement</code> parameter
 * @param <T> the basic model / metamodel type, see {@link #onCreateModelElement(ModelElementI, ModelElementI)}
 */
public class FunctionInParameterConverter<S extends ElementMember, T extends FunctionParameter> extends FunctionParameterConverter<S, T> {

	/**
	 * @param modelConverter
	 * @param previousResultingElementRequired
	 * @param indirectConversionOnly
	 * @param createAndConvertInOneGo
	 */
	public FunctionInParameterConverter(
			@SuppressWarnings("rawtypes") AbstractConverter modelConverter,
			boolean previousResultingElementRequired,
			boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		super(modelConverter, previousResultingElementRequired,
				indirectConversionOnly, createAndConvertInOneGo);
	}

	/**
	 * @see com.gs.gapp.converter.emftext.gapp.function.FunctionParameterConverter#onConvert(java.lang.Object, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	protected void onConvert(S originalModelElement,
			T resultingModelElement) {
		super.onConvert(originalModelElement, resultingModelElement);

		// The type is set after the base conversion so that the base step cannot overwrite it.
		resultingModelElement.setParameterType(ParameterType.IN);
	}

	/**
	 * @see com.gs.gapp.converter.emftext.gapp.function.FunctionParameterConverter#isResponsibleFor(java.lang.Object, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	public boolean isResponsibleFor(Object originalModelElement,
			ModelElementI previousResultingModelElement) {

		// This only narrows the base result. Only members typed as IN are accepted.
		boolean result = super.isResponsibleFor(originalModelElement, previousResultingModelElement);

		if (result) {
			if (originalModelElement instanceof ElementMember) {
				final ElementMember elementMember = (ElementMember) originalModelElement;

				if (!elementMember.isTypeof(FunctionMemberEnum.IN.getName())) {
					result = false;
				}
			}
		}


		return result;
	}

	/**
	 * @see com.gs.gapp.converter.emftext.gapp.function.FunctionParameterConverter#onCreateModelElement(com.gs.gapp.language.gapp.ElementMember, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	protected T onCreateModelElement(S originalModelElement,
			ModelElementI previouslyResultingElement) {
		// Unlike the out parameter converter, no originating element is set here.
		return (T) new FunctionParameter(originalModelElement.getName());
	}
}
