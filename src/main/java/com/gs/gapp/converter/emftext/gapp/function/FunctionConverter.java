/*
 * Turns a DSL element of the function metatype into a Function owned by the FunctionModule that is
 * passed in as the previous result. Creating and filling the Function are separate steps:
 * onCreateModelElement builds the bare Function and its owner link, then onConvert attaches
 * in-parameters, out-parameters, business exceptions and an optional storage function. Parameters
 * come from two sources. The first is the field references listed in the DATA_IN and DATA_OUT
 * options, which are resolved through the entity and field converters. The second is the element's
 * own members, which are handed to the parameter and exception converters.
 */
package com.gs.gapp.converter.emftext.gapp.function;

import com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter;
import com.gs.gapp.converter.emftext.gapp.basic.GappModelElementWrapper;
import com.gs.gapp.dsl.IMetatype;
import com.gs.gapp.dsl.function.DataCollectionTypeEnum;
import com.gs.gapp.dsl.function.FunctionElementEnum;
import com.gs.gapp.dsl.function.FunctionOptionEnum;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.language.gapp.ElementMember;
import com.gs.gapp.language.gapp.ModelElement;
import com.gs.gapp.language.gapp.options.OptionEnumerationEntry;
import com.gs.gapp.language.gapp.options.OptionValueReference;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.ParameterType;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.function.BusinessException;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.FunctionParameter;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.enums.StorageFunction;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.jenerateit.modelconverter.ModelConverterException;

/**
 * A converter to create the correct {@link Function}
 * from the EMFText GApp model element.
 * 
 * 
 * @param <T> the basic model / metamodel type, see {@link #onCreateModelElement(ModelElementI, ModelElementI)}
 */
public class FunctionConverter<S extends Element, T extends Function> extends EMFTextToBasicModelElementConverter<S, T> {

    /**
     * @param modelConverter
     * @param previouslyResultingModelElementRequired
     * @param indirectConversionOnly
     */
    public FunctionConverter(AbstractConverter modelConverter,
            boolean previouslyResultingModelElementRequired,
            boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
        // The three behavior flags go unchanged to the base converter; EMFTextToFunctionConverter
        // registers this converter with all three set to true.
        super(modelConverter, previouslyResultingModelElementRequired,
                indirectConversionOnly, createAndConvertInOneGo);
    }
    
    /**
     * Builds one parameter per option reference that points at an ElementMember; references to
     * anything else are skipped without error, and a null list yields an empty set.
     */
    private Set<FunctionParameter> createSyntheticFunctionParameters(
    		EList<OptionValueReference> dataFieldReferences) {
    	// LinkedHashSet keeps the parameters in the order the references were listed, and that
    	// becomes their order when they are added to the function.
    	final Set<FunctionParameter> result = new LinkedHashSet<>();

        if (dataFieldReferences != null) {
        	for (OptionValueReference dataFieldReference : dataFieldReferences) {

        		final ModelElement referencedObject = dataFieldReference.getReferencedObject();

        		if (referencedObject instanceof ElementMember) {
        			final ElementMember fieldMember = (ElementMember) referencedObject;
        			// The field's owning element is taken as the member's container's container,
        			// and it is converted to an Entity so that the field can be resolved within
        			// that entity.
        			final Element fieldMemberOwner = (Element) fieldMember.eContainer().eContainer();

        			final Entity entity = this.convertWithOtherConverter(Entity.class, fieldMemberOwner, new Class[]{});

        			// If the owner does not convert to an Entity, this reference produces no
        			// parameter at all.
        			if (entity != null) {
        				final Field field = this.convertWithOtherConverter(Field.class, fieldMember, entity, new Class[]{});

        				// Only the field's name and type are copied into the new parameter; no
        				// other field property is carried over.
        				final FunctionParameter functionParameter = new FunctionParameter(field.getName());
        				functionParameter.setType(field.getType());
        				result.add(functionParameter);

        				final OptionEnumerationEntry collectionType = dataFieldReference.getReferenceEnumerationValue();

        				// The enumeration value on a reference is optional; without it, or when
        				// the name lookup yields null, the parameter gets no collection type here.
        				if (collectionType != null) {
        					final DataCollectionTypeEnum collectionTypeEnumEntry = DataCollectionTypeEnum.getFromName(collectionType.getEntry());

        					if (collectionTypeEnumEntry != null) {
        						switch (collectionTypeEnumEntry) {
        						case LIST:
        							functionParameter.setCollectionType(CollectionType.LIST);
        							break;
        						case SET:
        							functionParameter.setCollectionType(CollectionType.SET);
        							break;
        						case ARRAY:
        							functionParameter.setCollectionType(CollectionType.ARRAY);
        							break;
        						// Any enum entry other than LIST, SET or ARRAY aborts the
        						// conversion and reports the field member as context.
        						default:
        							throw new ModelConverterException("unhandled data collection type enum entry '" + collectionTypeEnumEntry + "' found", fieldMember);
        						}
        					}
        				}
        			}
        		}
        	}
        }

    	return result;
    }

	/**
	 * @see com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter#onConvert(java.lang.Object, com.gs.gapp.metamodel.basic.ModelElementI)
	 */
	@Override
	protected void onConvert(S originalModelElement,
			T resultingModelElement) {
		// Base conversion runs first, before any parameter or exception is attached.
		super.onConvert(originalModelElement, resultingModelElement);

        {
        	/*
        	 *  Here we create function parameters for the referenced data fields
        	 *  and attach them as in-parameters. These are minimal objects with
        	 *  a name and a field type.
        	 */
        	final EList<OptionValueReference> dataFieldReferences = originalModelElement.getOptionValueReferencesReader().getOptionValueReferences(FunctionOptionEnum.DATA_IN.getName());
        	// Synthetic in-parameters are added before the member-defined in-parameters, so they
        	// come first on the function.
        	final Set<FunctionParameter> syntheticFunctionParameters = this.createSyntheticFunctionParameters(dataFieldReferences);
			for (FunctionParameter syntheticFunctionParameter : syntheticFunctionParameters) {
				resultingModelElement.addFunctionInParameter(syntheticFunctionParameter);
			}
        }
        
        {
        	/*
        	 *  Here we create function parameters for the referenced data fields
        	 *  and attach them as out-parameters. These are minimal objects with
        	 *  a name and a field type.
        	 */
        	final EList<OptionValueReference> dataFieldReferences = originalModelElement.getOptionValueReferencesReader().getOptionValueReferences(FunctionOptionEnum.DATA_OUT.getName());
        	// Same resolution as for DATA_IN, but the resulting parameters are attached as
        	// out-parameters.
        	final Set<FunctionParameter> syntheticFunctionParameters = this.createSyntheticFunctionParameters(dataFieldReferences);
			for (FunctionParameter syntheticFunctionParameter : syntheticFunctionParameters) {
				resultingModelElement.addFunctionOutParameter(syntheticFunctionParameter);
			}
        }
        
        // Each member must convert to either a function parameter or a business exception; the
        // parameter converters are always tried first.
        List<ElementMember> memberList = originalModelElement.getElementMembers();
        FunctionParameter functionParameter;
        BusinessException businessException;

        for (ElementMember member : memberList) {
            functionParameter = this.convertWithOtherConverter(FunctionParameter.class, member, resultingModelElement, new Class[]{});

            if (functionParameter != null) {

                // Anything not marked IN, including a parameter whose type was never set, is
                // attached as an out-parameter.
                if (functionParameter.getParameterType() == ParameterType.IN) {
                    resultingModelElement.addFunctionInParameter(functionParameter);
                } else {
                    resultingModelElement.addFunctionOutParameter(functionParameter);
                }

            } else {
                // The exception converter is tried only when no parameter converter produced a
                // result; if it also yields null, the whole function conversion fails.
                businessException = this.convertWithOtherConverter(BusinessException.class, member, resultingModelElement, new Class[]{});

                if (businessException == null) {
                    throw new ModelConverterException("was not able to convert a member to a function parameter or a business exception, resulting element is null", new GappModelElementWrapper(member));
                }

                resultingModelElement.addBusinessException(businessException);
            }

        }
        
		// The FUNCTION option is optional: a null or empty value leaves the storage function
		// untouched, otherwise its text is passed to StorageFunction.fromString.
		String functionOption = originalModelElement.getOptionValueSettingsReader().getEnumeratedOptionValue(FunctionOptionEnum.FUNCTION.getName());
        if(functionOption != null && functionOption.length() > 0) {
        	resultingModelElement.setStorageFunction(StorageFunction.fromString(functionOption));
        }
	}

    @Override
    protected IMetatype getMetatype() {
        return FunctionElementEnum.FUNCTION;
    }

    @Override
    protected T onCreateModelElement(S originalModelElement, ModelElementI previouslyResultingElement) {
        // A Function cannot be built without its module, so any other previous result, including
        // null, raises an error instead of being skipped.
        FunctionModule owner = null;

        if (previouslyResultingElement instanceof FunctionModule) {
            owner = (FunctionModule) previouslyResultingElement;
        } else {
            throw new ModelConverterException("cannot create new Function instance since the previously resulting element is not of type 'FunctionModule'", previouslyResultingElement);
        }
        Function result = new Function(originalModelElement.getName(), owner);
        // The wrapper keeps a link from the new Function back to the DSL element it came from.
        result.setOriginatingElement(new GappModelElementWrapper(originalModelElement));

        return (T) result;
    }
}
