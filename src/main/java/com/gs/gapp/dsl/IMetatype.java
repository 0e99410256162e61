package com.gs.gapp.dsl;

/**
 * The kind of an element, named by its DSL keyword.
 */
public interface IMetatype {

	/**
	 * The keyword that isTypeof compares exactly, case included.
	 */
	String getName();
}
