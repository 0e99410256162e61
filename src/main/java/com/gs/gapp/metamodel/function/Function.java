/*
 * Collects what one function declares: input parameters, output parameters and business
 * exceptions, each kept in insertion order with duplicates allowed, plus a storage function that
 * stays null until set. The getters return the live lists, so callers can also add through them.
 */
package com.gs.gapp.metamodel.function;

import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.persistence.enums.StorageFunction;

import java.util.ArrayList;
import java.util.List;

/**
 * A function of a function module; it registers itself with its owner.
 */
public class Function extends ModelElement {

	private final List<FunctionParameter> functionInParameters = new ArrayList<>();
	private final List<FunctionParameter> functionOutParameters = new ArrayList<>();
	private final List<BusinessException> businessExceptions = new ArrayList<>();
	/**
	 * Null until setStorageFunction is called.
	 */
	private StorageFunction storageFunction;

	/**
	 * A null owner fails with a NullPointerException; field initialisers have already run by now,
	 * so the module receives a function whose lists exist.
	 */
	public Function(String name, FunctionModule owner) {
		super(name);
		owner.addFunction(this);
	}

	public void addFunctionInParameter(FunctionParameter functionParameter) {
		functionInParameters.add(functionParameter);
	}

	public List<FunctionParameter> getFunctionInParameters() {
		return functionInParameters;
	}

	public void addFunctionOutParameter(FunctionParameter functionParameter) {
		functionOutParameters.add(functionParameter);
	}

	public List<FunctionParameter> getFunctionOutParameters() {
		return functionOutParameters;
	}

	public void addBusinessException(BusinessException businessException) {
		businessExceptions.add(businessException);
	}

	public List<BusinessException> getBusinessExceptions() {
		return businessExceptions;
	}

	public StorageFunction getStorageFunction() {
		return storageFunction;
	}

	public void setStorageFunction(StorageFunction storageFunction) {
		this.storageFunction = storageFunction;
	}
}
