package com.gs.gapp.language.gapp.options;

import com.gs.gapp.language.gapp.ModelElement;

/**
 * An option whose value references another model element, optionally with an enumerated entry.
 */
public class OptionValueReference {

	/**
	 * Several references may share one option name; readers return them all in insertion order.
	 */
	private final String optionName;
	private final ModelElement referencedObject;
	/**
	 * May be null, as for most references built in the example.
	 */
	private final OptionEnumerationEntry referenceEnumerationValue;

	public OptionValueReference(String optionName, ModelElement referencedObject,
			OptionEnumerationEntry referenceEnumerationValue) {
		this.optionName = optionName;
		this.referencedObject = referencedObject;
		this.referenceEnumerationValue = referenceEnumerationValue;
	}

	public String getOptionName() {
		return optionName;
	}

	public ModelElement getReferencedObject() {
		return referencedObject;
	}

	/**
	 * @return the entry, or null
	 */
	public OptionEnumerationEntry getReferenceEnumerationValue() {
		return referenceEnumerationValue;
	}
}
