/*
 * Option names used by function modules, functions and parameters. Each constant's name is the
 * exact string that readers compare, case-sensitively.
 */
package com.gs.gapp.dsl.function;

public enum FunctionOptionEnum {

	FUNCTION("Function"),
	DATA_IN("DataIn"),
	DATA_OUT("DataOut"),
	IN_PARAM_DATA("InData"),
	OUT_PARAM_DATA("OutData"),
	COLLECTION_TYPE("CollectionType"),
	MODULE_DATA("Data"),
	PROVIDED_SERVICES("ProvidedServices"),
	CONSUMED_SERVICES("ConsumedServices"),
	CONSUMED_ENTITIES("ConsumedEntities");

	private final String name;

	private FunctionOptionEnum(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
