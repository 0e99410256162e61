package com.gs.gapp.metamodel.persistence.enums;

public enum StorageFunction {
	CREATE,
	READ,
	UPDATE,
	DELETE;

	/**
	 * @return the constant whose name matches, ignoring case, or null
	 */
	public static StorageFunction fromString(String name) {
		for (StorageFunction storageFunction : values()) {
			if (storageFunction.name().equalsIgnoreCase(name)) {
				return storageFunction;
			}
		}
		// A null or unknown name gives null; "read" and "READ" both give READ.
		return null;
	}
}
