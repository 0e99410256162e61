package com.gs.gapp.metamodel.basic;

/**
 * A named element of the metamodel that knows the element it was made from.
 */
public abstract class ModelElement implements ModelElementI {

	private final String name;
	/**
	 * Null until set; the converters here set it to a new GappModelElementWrapper.
	 */
	private ModelElementI originatingElement;

	public ModelElement(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public ModelElementI getOriginatingElement() {
		return originatingElement;
	}

	public void setOriginatingElement(ModelElementI originatingElement) {
		this.originatingElement = originatingElement;
	}

	@Override
	public String toString() {
		return name;
	}
}
