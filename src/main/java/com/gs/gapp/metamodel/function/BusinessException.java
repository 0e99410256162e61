/*
 * A named business exception that a function can declare; only the name is kept.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;

public class BusinessException extends ModelElement {

	public BusinessException(String name) {
		super(name);
	}
}
