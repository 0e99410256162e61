/*
 * Collection keywords that may be given with a data option reference.
 */
package com.gs.gapp.dsl.function;

public enum DataCollectionTypeEnum {

	LIST("List"),
	SET("Set"),
	ARRAY("Array");

	private final String name;

	private DataCollectionTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the entry with that keyword, or null
	 */
	public static DataCollectionTypeEnum getFromName(String name) {
		// Matching is exact and case-sensitive, so "list" or null returns null.
		for (DataCollectionTypeEnum entry : values()) {
			if (entry.name.equals(name)) {
				return entry;
			}
		}
		return null;
	}
}
