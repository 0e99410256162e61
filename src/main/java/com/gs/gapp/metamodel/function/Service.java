/*
 * A named service that a function module can provide or consume.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;

public class Service extends ModelElement {

	public Service(String name) {
		super(name);
	}
}
