package com.gs.gapp.language.gapp.options;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class OptionValueReferencesReader {

	private final EList<OptionValueReference> optionValueReferences;

	public OptionValueReferencesReader(EList<OptionValueReference> optionValueReferences) {
		this.optionValueReferences = optionValueReferences;
	}

	/**
	 * @return the references of that option, or null when there is none
	 */
	public EList<OptionValueReference> getOptionValueReferences(String optionName) {
		final EList<OptionValueReference> result = new BasicEList<>();
		for (OptionValueReference optionValueReference : optionValueReferences) {
			// Exact name match; a reference with a null option name throws here.
			if (optionValueReference.getOptionName().equals(optionName)) {
				result.add(optionValueReference);
			}
		}
		// Null rather than an empty list, so callers must check before iterating.
		return result.isEmpty() ? null : result;
	}

	/**
	 * @return the first reference of that option, or null
	 */
	public OptionValueReference getOptionValueReference(String optionName) {
		final EList<OptionValueReference> result = getOptionValueReferences(optionName);
		return result == null ? null : result.get(0);
	}
}
