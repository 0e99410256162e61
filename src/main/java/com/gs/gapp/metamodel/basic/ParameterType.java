/*
 * The two directions a parameter can have: in and out.
 */
package com.gs.gapp.metamodel.basic;

public enum ParameterType {
	IN,
	OUT
}
