/*
 * A named field of a resulting type that may carry a type.
 */
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

public class Field extends ModelElement {

	/**
	 * Stays null until set. EntityFieldConverter sets it only for members that have a type.
	 */
	private Type type;

	public Field(String name) {
		super(name);
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
