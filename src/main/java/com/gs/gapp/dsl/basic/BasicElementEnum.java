/*
 * Metatype for 'type' elements, which PrimitiveTypeConverter takes.
 */
package com.gs.gapp.dsl.basic;

import com.gs.gapp.dsl.IMetatype;

public enum BasicElementEnum implements IMetatype {

	TYPE("type");

	private final String name;

	private BasicElementEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
