/*
 * Keyword "field" for the entity members that EntityFieldConverter takes.
 */
package com.gs.gapp.dsl.persistence;

public enum PersistenceMemberEnum {

	FIELD("field");

	private final String name;

	private PersistenceMemberEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
