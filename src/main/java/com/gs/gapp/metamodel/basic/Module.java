/*
 * Named base class of resulting modules, such as PersistenceModule.
 */
package com.gs.gapp.metamodel.basic;

public class Module extends ModelElement {

	public Module(String name) {
		super(name);
	}
}
