/*
 * Root container of modules. It has no container itself, so eContainer returns null.
 */
package com.gs.gapp.language.gapp;

public class Namespace extends ModelElement {

	public Namespace(String name) {
		super(name);
	}
}
