package com.gs.gapp.converter.emftext.gapp.basic;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * Wraps a parsed model element, so that a resulting element can be traced to its source.
 */
public class GappModelElementWrapper extends ModelElement {

	private final com.gs.gapp.language.gapp.ModelElement modelElement;

	public GappModelElementWrapper(com.gs.gapp.language.gapp.ModelElement modelElement) {
		// The name is copied once here; a null parsed element throws.
		super(modelElement.getName());
		// Each call makes a new wrapper, so two wrappers of one element are different objects.
		this.modelElement = modelElement;
	}

	public com.gs.gapp.language.gapp.ModelElement getModelElement() {
		return modelElement;
	}
}
