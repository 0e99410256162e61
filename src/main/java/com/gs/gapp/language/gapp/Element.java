package com.gs.gapp.language.gapp;

import org.eclipse.emf.common.util.EList;

/**
 * An element of a module, such as a function, a service, an entity or a type.
 */
public class Element extends ModelElement {

	private final String type;
	final ElementBody body = new ElementBody(this);

	public Element(Module module, String type, String name) {
		super(name);
		this.type = type;
		this.container = module;
		// Constructing registers the element with its module; making it twice adds two entries.
		module.getElements().add(this);
	}

	public boolean isTypeof(String type) {
		// Case-sensitive, and a null type throws here.
		return this.type.equals(type);
	}

	public EList<ElementMember> getElementMembers() {
		return body.elementMembers;
	}
}
