/*
 * A parsed module within a namespace, holding its module type keywords and its elements in the
 * order they were added.
 */
package com.gs.gapp.language.gapp;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class Module extends ModelElement {

	private final EList<String> moduleTypes = new BasicEList<>();
	private final EList<Element> elements = new BasicEList<>();

	public Module(String name, Namespace namespace) {
		super(name);
		this.container = namespace;
	}

	public Namespace getNamespace() {
		// The cast works because the constructor sets a Namespace as the container.
		return (Namespace) eContainer();
	}

	public EList<String> getModuleTypes() {
		return moduleTypes;
	}

	public ModuleTypesReader getModuleTypesReader() {
		return new ModuleTypesReader(moduleTypes);
	}

	public EList<Element> getElements() {
		return elements;
	}

	/**
	 * True when some element matches any of the given types. An empty type list or a module with
	 * no elements gives false.
	 */
	public boolean hasElementsOfTypes(EList<String> types) {
		return elements.stream().anyMatch(element -> types.stream().anyMatch(element::isTypeof));
	}
}
