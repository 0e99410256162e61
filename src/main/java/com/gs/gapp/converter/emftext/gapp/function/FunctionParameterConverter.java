/*
 * Turns a modeled function parameter (an ElementMember) into a FunctionParameter whose type is
 * resolved through other converters. onCreateModelElement builds the bare parameter from the
 * member's name. onConvert then fills in its type and optional collection type. A type written on
 * the member itself is converted directly. Without one, the type is borrowed from the field that
 * the in-parameter or out-parameter 'Data' option points to. If no type results either way,
 * conversion fails with a ModelConverterException.
 */
package com.gs.gapp.converter.emftext.gapp.function;

import com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter;
import com.gs.gapp.converter.emftext.gapp.basic.GappModelElementWrapper;
import com.gs.gapp.dsl.function.FunctionOptionEnum;
import com.gs.gapp.language.gapp.ElementMember;
import com.gs.gapp.language.gapp.options.OptionValueReference;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.Type;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.function.FunctionParameter;

import org.jenerateit.modelconverter.ModelConverterException;

public abstract class FunctionParameterConverter<S extends ElementMember, T extends FunctionParameter> extends EMFTextToBasicModelElementConverter<S, T> {

    public FunctionParameterConverter(
            AbstractConverter modelConverter,
            boolean previousResultingElementRequired, boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
        super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
    }

    @Override
    protected void onConvert(S originalModelElement, T resultingModelElement) {
        super.onConvert(originalModelElement, resultingModelElement);

        // Only the modeled-type branch uses this local; the option branch sets the type on the
        // result directly and checks it there.
        Type type = null;
        if (originalModelElement.getMemberType() != null) {
            type = convertWithOtherConverter(Type.class, originalModelElement.getMemberType());
            // A written type that no converter can produce is a hard error rather than an untyped
            // parameter.
            if (type == null) {
                throw new ModelConverterException("found a modeled type " + originalModelElement.getMemberType() + " of parameter '" + originalModelElement + "' of function " + originalModelElement.eContainer().eContainer().toString() + " that could not be converted to another type");
            }
            resultingModelElement.setType(type);
        } else {
            // no type modeled: take the type of the field referenced by the in/out 'Data' option
            OptionValueReference optionValueReference = originalModelElement.getOptionValueReferencesReader().getOptionValueReference(FunctionOptionEnum.IN_PARAM_DATA.getName());
            // The in-parameter option is looked up first, so when both options are present the
            // out-parameter one is never read.
            if (optionValueReference != null) {
                com.gs.gapp.language.gapp.ModelElement referencedElement = optionValueReference.getReferencedObject();

                if (referencedElement instanceof ElementMember) {
                    ElementMember elementMember = (ElementMember) referencedElement;
                    // The member's container's container is the owning Element; it is converted
                    // first so the member can then be converted into a Field of that owner Type.
                    com.gs.gapp.language.gapp.Element element = (com.gs.gapp.language.gapp.Element) elementMember.eContainer().eContainer();
                    Type owner = convertWithOtherConverter(Type.class, element);
                    // If the owner converts to null, the type stays unset and the check below
                    // throws.
                    if (owner != null) {
                        Field field = convertWithOtherConverter(Field.class, elementMember, owner);
                        resultingModelElement.setType(field.getType());
                    }
                }
            } else {
                optionValueReference = originalModelElement.getOptionValueReferencesReader().getOptionValueReference(FunctionOptionEnum.OUT_PARAM_DATA.getName());
                if (optionValueReference != null) {
                    com.gs.gapp.language.gapp.ModelElement referencedElement = optionValueReference.getReferencedObject();

                    // Same resolution as for the in-parameter option, applied to the element the
                    // out-parameter option references.
                    if (referencedElement instanceof ElementMember) {
                        ElementMember elementMember = (ElementMember) referencedElement;
                        com.gs.gapp.language.gapp.Element element = (com.gs.gapp.language.gapp.Element) elementMember.eContainer().eContainer();
                        Type owner = convertWithOtherConverter(Type.class, element);
                        if (owner != null) {
                            Field field = convertWithOtherConverter(Field.class, elementMember, owner);
                            resultingModelElement.setType(field.getType());
                        }
                    }
                }
            }
            
            
            // Reached with a null type when neither option is set, when the referenced object is
            // not an ElementMember, or when the owner did not convert.
            if (resultingModelElement.getType() == null) {
                throw new ModelConverterException("found a model element that has no type modeled and where the 'Data' option did not result in a type");
            }
        }

        String collectionType = originalModelElement.getOptionValueSettingsReader().getEnumeratedOptionValue(FunctionOptionEnum.COLLECTION_TYPE.getName());
        // An empty string counts as absent, so no collection type is set and the parameter keeps
        // whatever the base class left.
        if (collectionType != null && collectionType.length() != 0) {

            resultingModelElement.setCollectionType(CollectionType.fromString(collectionType));
        }

    }

    @Override
    protected T onCreateModelElement(S originalModelElement, ModelElementI previouslyResultingElement) {
        // The instance is always a plain FunctionParameter named after the member, cast to T.
        @SuppressWarnings("unchecked")
        T result = (T) new FunctionParameter(originalModelElement.getName());
        // The wrapper keeps a link back to the source member on the generated element.
        result.setOriginatingElement(new GappModelElementWrapper(originalModelElement));
        return result;
    }

}
