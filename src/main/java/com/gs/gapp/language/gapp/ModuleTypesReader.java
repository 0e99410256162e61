/*
 * Answers whether a module's type list contains a given keyword.
 */
package com.gs.gapp.language.gapp;

import org.eclipse.emf.common.util.EList;

public class ModuleTypesReader {

	private final EList<String> moduleTypes;

	public ModuleTypesReader(EList<String> moduleTypes) {
		this.moduleTypes = moduleTypes;
	}

	public boolean containsModuleType(String moduleType) {
		// Uses an exact, case-sensitive equals match.
		return moduleTypes.contains(moduleType);
	}
}
