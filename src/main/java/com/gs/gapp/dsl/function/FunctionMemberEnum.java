/*
 * Keywords of a function element's members: in, out and exception.
 */
package com.gs.gapp.dsl.function;

public enum FunctionMemberEnum {

	IN("in"),
	OUT("out"),
	EXCEPTION("exception");

	private final String name;

	private FunctionMemberEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
