/*
 * Module type "Persistence". A module with this type, or with no type at all, can become a
 * persistence module.
 */
package com.gs.gapp.dsl.persistence;

public enum PersistenceModuleTypeEnum {

	PERSISTENCE("Persistence");

	private final String name;

	private PersistenceModuleTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
