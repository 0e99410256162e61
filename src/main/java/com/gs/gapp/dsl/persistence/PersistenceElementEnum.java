/*
 * Metatype for 'entity' elements, tested by EntityConverter and PersistenceModuleConverter.
 */
package com.gs.gapp.dsl.persistence;

import com.gs.gapp.dsl.IMetatype;

public enum PersistenceElementEnum implements IMetatype {

	ENTITY("entity");

	private final String name;

	private PersistenceElementEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
