/*
 * Decides which parsed modules become persistence modules and fills each resulting
 * PersistenceModule with the entities converted from its elements. Entities come through
 * convertWithOtherConverter, so an entity converted earlier is reused rather than made twice.
 */
package com.gs.gapp.converter.emftext.gapp.persistence;

import com.gs.gapp.converter.emftext.gapp.basic.BasicModuleConverter;
import com.gs.gapp.converter.emftext.gapp.basic.GappModelElementWrapper;
import com.gs.gapp.dsl.persistence.PersistenceElementEnum;
import com.gs.gapp.dsl.persistence.PersistenceModuleTypeEnum;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.language.gapp.Module;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import org.eclipse.emf.common.util.ECollections;

/**
 * Converts a module with no types or the 'Persistence' type that holds entities into a
 * {@link PersistenceModule} with its entities.
 */
public class PersistenceModuleConverter<S extends Module, T extends PersistenceModule> extends BasicModuleConverter<S, T> {

	public PersistenceModuleConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.CREATE_AND_CONVERT_IN_ONE_GO);
	}

	@Override
	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		// The base check accepts any Module, because module converters name no metatype.
		if (!super.isResponsibleFor(originalModelElement, previousResultingModelElement)) {
			return false;
		}
		// The cast works because the base check passed only instances of the Module source class.
		final Module module = (Module) originalModelElement;
		// A module qualifies when it has no module type, or the type "Persistence", and at least
		// one 'entity' element. In the example, Types has no entity, ShopData qualifies, and
		// Customer is typed "Function".
		return (module.getModuleTypes().isEmpty()
				|| module.getModuleTypesReader().containsModuleType(PersistenceModuleTypeEnum.PERSISTENCE.getName()))
				&& module.hasElementsOfTypes(ECollections.singletonEList(PersistenceElementEnum.ENTITY.getName()));
	}

	@Override
	protected void onConvert(S module, T persistenceModule) {
		super.onConvert(module, persistenceModule);
		// Elements in module order become entities in the same order.
		for (Element element : module.getElements()) {
			// Only converters whose target fits Entity and that take the element are asked. Any
			// other element yields null.
			final Entity entity = convertWithOtherConverter(Entity.class, element);
			if (entity != null) {
				persistenceModule.addEntity(entity);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S module, ModelElementI previouslyResultingElement) {
		// The new module has the parsed module's name and keeps a wrapper pointing back to it.
		final T result = (T) new PersistenceModule(module.getName());
		result.setOriginatingElement(new GappModelElementWrapper(module));
		return result;
	}
}
