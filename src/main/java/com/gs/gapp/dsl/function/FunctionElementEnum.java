/*
 * Metatypes for the elements inside function modules.
 */
package com.gs.gapp.dsl.function;

import com.gs.gapp.dsl.IMetatype;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public enum FunctionElementEnum implements IMetatype {

	FUNCTION("function"),
	SERVICE("service");

	private final String name;

	private FunctionElementEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the keywords in declaration order, ["function", "service"], as a new list on each
	 * call.
	 */
	public static List<String> getElementTypeNames() {
		return Arrays.stream(values()).map(FunctionElementEnum::getName).collect(Collectors.toList());
	}
}
