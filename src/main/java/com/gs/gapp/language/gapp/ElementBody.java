package com.gs.gapp.language.gapp;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Holds an element's members, so a member's element is two containers up.
 */
public class ElementBody extends ModelElement {

	final EList<ElementMember> elementMembers = new BasicEList<>();

	ElementBody(Element element) {
		// Runs from Element's field initializer after super(name), so the name is already set.
		super(element.getName());
		this.container = element;
	}
}
