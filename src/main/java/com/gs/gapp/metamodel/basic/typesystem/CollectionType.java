package com.gs.gapp.metamodel.basic.typesystem;

public enum CollectionType {
	LIST,
	SET,
	ARRAY;

	/**
	 * @return the constant whose name matches, ignoring case, or null
	 */
	public static CollectionType fromString(String name) {
		// For example "List", "list" and "LIST" all give LIST; null gives null.
		for (CollectionType collectionType : values()) {
			if (collectionType.name().equalsIgnoreCase(name)) {
				return collectionType;
			}
		}
		return null;
	}
}
