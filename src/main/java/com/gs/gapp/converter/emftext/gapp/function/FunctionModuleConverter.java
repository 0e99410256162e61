/*
 * Converts a DSL module into a FunctionModule and pulls in everything the module references.
 * onConvert first gives the module a namespace, then converts each of its elements into a Function
 * with this module as the previous result, which FunctionConverter requires. It then resolves the
 * module's option references to persistence modules, provided and consumed services, and consumed
 * entities, dropping any reference that converts to null. Finally it adds a generated default
 * service. isResponsibleFor narrows the base check to modules that are untyped or typed as
 * function modules and that contain function elements.
 */
package com.gs.gapp.converter.emftext.gapp.function;

import com.gs.gapp.converter.emftext.gapp.basic.BasicModuleConverter;
import com.gs.gapp.converter.emftext.gapp.basic.GappModelElementWrapper;
import com.gs.gapp.dsl.function.FunctionElementEnum;
import com.gs.gapp.dsl.function.FunctionModuleTypeEnum;
import com.gs.gapp.dsl.function.FunctionOptionEnum;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.language.gapp.ModelElement;
import com.gs.gapp.language.gapp.Module;
import com.gs.gapp.language.gapp.options.OptionValueReference;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.Namespace;
import com.gs.gapp.metamodel.function.Service;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A converter to create the correct {@link FunctionModule}
 * from the EMFText GApp module.
 * 
 */
public class FunctionModuleConverter<S extends Module, T extends FunctionModule> extends BasicModuleConverter<S, T> {

    @SuppressWarnings("synthetic-access")
    public FunctionModuleConverter(AbstractConverter modelConverter) {
        // For modules, creation and conversion happen in a single step.
        super(modelConverter, ModelElementConverterBehavior.CREATE_AND_CONVERT_IN_ONE_GO);
    }

    /**
     * @see com.gs.gapp.converter.emftext.gapp.basic.BasicModuleConverter#onConvert(java.lang.Object, com.gs.gapp.metamodel.basic.Module)
     */
    @Override
    protected void onConvert(S module, T functionModule) {
        super.onConvert(module, functionModule);
        // Only the name of the DSL namespace is copied, into a new Namespace object.
        final Namespace namespace = new Namespace(module.getNamespace().getName());
		functionModule.setNamespace(namespace);

        final List<Element> moduleElements = module.getElements();

        for (Element moduleElement : moduleElements) {
            // The returned Function is not used here; passing functionModule as the previous
            // result is what supplies each function's owner.
            this.convertWithOtherConverter(Function.class, moduleElement, functionModule, new Class[]{});
        }
        
        // Each MODULE_DATA reference is converted to a PersistenceModule; a null list or a null
        // conversion result adds nothing.
        final EList<OptionValueReference> optionValueReferences = module.getOptionValueReferencesReader().getOptionValueReferences(FunctionOptionEnum.MODULE_DATA.getName());
    
        if (optionValueReferences != null) {
	        for (OptionValueReference optionValueReference : optionValueReferences) {
	        	final ModelElement referencedModelElement = optionValueReference.getReferencedObject();
	        	
	        	final PersistenceModule persistenceModule = this.convertWithOtherConverter(PersistenceModule.class, referencedModelElement, new Class[]{});
	        	if(persistenceModule != null) {
	        		functionModule.addPersistenceModule(persistenceModule);
	        	}
	        }
        }
        
        // Provided and consumed services are resolved the same way through the service converter,
        // but are added through different methods on the module.
        final EList<OptionValueReference> optionValueProvidedServiceReferences = module.getOptionValueReferencesReader().getOptionValueReferences(FunctionOptionEnum.PROVIDED_SERVICES.getName());
        
        if (optionValueProvidedServiceReferences != null) {
	        for (OptionValueReference optionValueReference : optionValueProvidedServiceReferences) {
	        	final ModelElement referencedServiceElement = optionValueReference.getReferencedObject();
	        	
	        	final Service service = this.convertWithOtherConverter(Service.class, referencedServiceElement, new Class[]{});
	        	if(service != null) {
	        		functionModule.addProvidedServices(service);
	        	}
	        }
        }
        
        final EList<OptionValueReference> optionValueConsumedServiceReferences = module.getOptionValueReferencesReader().getOptionValueReferences(FunctionOptionEnum.CONSUMED_SERVICES.getName());
        
        if (optionValueConsumedServiceReferences != null) {
	        for (OptionValueReference optionValueReference : optionValueConsumedServiceReferences) {
	        	final ModelElement referencedServiceElement = optionValueReference.getReferencedObject();
	        	
	        	final Service service = this.convertWithOtherConverter(Service.class, referencedServiceElement, new Class[]{});
	        	if(service != null) {
	        		functionModule.addConsumedServices(service);
	        	}
	        }
        }
        
        /*
         * Add the consumed entities to the function module
         */
        final EList<OptionValueReference> optionValueConsumedEntitiesReferences = module.getOptionValueReferencesReader().getOptionValueReferences(FunctionOptionEnum.CONSUMED_ENTITIES.getName());
        
        // Consumed entities follow the same pattern, converting each reference through the entity
        // converter and skipping null results.
        if (optionValueConsumedEntitiesReferences != null) {
	        for (OptionValueReference optionValueReference : optionValueConsumedEntitiesReferences) {
	        	final ModelElement referencedEntityElement = optionValueReference.getReferencedObject();
	        	
	        	final Entity entity = this.convertWithOtherConverter(Entity.class, referencedEntityElement, new Class[]{});
	        	if(entity != null) {
	        		functionModule.addConsumedEntity(entity);
	        	}
	        }
        }
        
        // Every function module also provides a generated service named after it, e.g. a module
        // "Orders" yields "OrdersService"; it is added after any referenced provided services.
        final Service service = new Service(functionModule.getName() + "Service");
        // The generated service has no DSL counterpart, so its originating element is the
        // metamodel function module itself.
        service.setOriginatingElement(functionModule);
		functionModule.addProvidedServices(service);
    }
  
    @Override
    public boolean isResponsibleFor(Object originalModelElement,
			com.gs.gapp.metamodel.basic.ModelElementI previousResultingModelElement) {
    	
    	// Responsibility starts from the general base check, and the narrowing below can only turn
    	// a true result into false.
    	boolean generalResponsibility = super.generalIsResponsibleFor(originalModelElement, previousResultingModelElement);
    	super.isResponsibleFor(originalModelElement, previousResultingModelElement);
    	
    	if(generalResponsibility) {
    		// Inputs that are not a Module keep the general result unchanged.
    		if(originalModelElement instanceof Module) {
    			final Module module = (Module) originalModelElement;
    			
    			// A module with no declared types counts as a candidate, as does one declaring the
    			// FUNCTION type; a module with only other types is rejected.
    			if(module.getModuleTypes().size() == 0 ||
    					module.getModuleTypesReader().containsModuleType(FunctionModuleTypeEnum.FUNCTION.getName())) {
    				// A candidate is still rejected unless it holds at least one element of a
    				// function DSL element type.
    				if(!module.hasElementsOfTypes(new BasicEList<>(FunctionElementEnum.getElementTypeNames()))) {
    					generalResponsibility = false;
    				} 
    			} else {
    				generalResponsibility = false;
    			}
    		} 
    	}
    	
    	return generalResponsibility;
    }

    @Override
    protected T onCreateModelElement(S module, ModelElementI previouslyResultingElement) {
        // The module name becomes the FunctionModule name, which onConvert reuses to name the
        // generated service.
        T result = (T) new FunctionModule(module.getName());
        result.setOriginatingElement(new GappModelElementWrapper(module));
        return result;
    }
}
