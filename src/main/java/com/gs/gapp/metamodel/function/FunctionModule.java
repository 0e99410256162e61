/*
 * Gathers a function module's namespace, its functions, the persistence modules it uses, the
 * services it provides and consumes, and the entities it consumes. Every collection is a
 * LinkedHashSet, so adding an equal element again has no effect and iteration follows first
 * insertion. The tests rely on that order, for example when provided services print as
 * [CustomerLookup, CustomerService]. The getters return the live sets.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.Module;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;

import java.util.LinkedHashSet;
import java.util.Set;

public class FunctionModule extends Module {

	/**
	 * Null until setNamespace is called.
	 */
	private Namespace namespace;
	private final Set<Function> functions = new LinkedHashSet<>();
	private final Set<PersistenceModule> persistenceModules = new LinkedHashSet<>();
	private final Set<Service> providedServices = new LinkedHashSet<>();
	private final Set<Service> consumedServices = new LinkedHashSet<>();
	private final Set<Entity> consumedEntities = new LinkedHashSet<>();

	public FunctionModule(String name) {
		super(name);
	}

	public Namespace getNamespace() {
		return namespace;
	}

	public void setNamespace(Namespace namespace) {
		this.namespace = namespace;
	}

	/**
	 * The Function constructor calls this, so every function built with this module as owner ends
	 * up here.
	 */
	public void addFunction(Function function) {
		functions.add(function);
	}

	public Set<Function> getFunctions() {
		return functions;
	}

	public void addPersistenceModule(PersistenceModule persistenceModule) {
		persistenceModules.add(persistenceModule);
	}

	public Set<PersistenceModule> getPersistenceModules() {
		return persistenceModules;
	}

	public void addProvidedServices(Service service) {
		providedServices.add(service);
	}

	public Set<Service> getProvidedServices() {
		return providedServices;
	}

	public void addConsumedServices(Service service) {
		consumedServices.add(service);
	}

	public Set<Service> getConsumedServices() {
		return consumedServices;
	}

	public void addConsumedEntity(Entity entity) {
		consumedEntities.add(entity);
	}

	public Set<Entity> getConsumedEntities() {
		return consumedEntities;
	}
}
