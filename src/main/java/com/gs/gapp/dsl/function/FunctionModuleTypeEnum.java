/*
 * Module type keyword "Function" that marks a module of functions.
 */
package com.gs.gapp.dsl.function;

public enum FunctionModuleTypeEnum {

	FUNCTION("Function");

	private final String name;

	private FunctionModuleTypeEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
