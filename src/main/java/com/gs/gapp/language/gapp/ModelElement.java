/*
 * Base of every parsed model element. It holds a name, a container link set by subclass
 * constructors, option references, and option settings by name.
 */
package com.gs.gapp.language.gapp;

import com.gs.gapp.language.gapp.options.OptionValueReference;
import com.gs.gapp.language.gapp.options.OptionValueReferencesReader;
import com.gs.gapp.language.gapp.options.OptionValueSettingsReader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * A named element of the parsed model, with its options and the element that holds it.
 */
public class ModelElement {

	private final String name;
	/**
	 * Package-private so the subclass constructors can set it. It stays null for a Namespace.
	 */
	ModelElement container;
	/**
	 * Several references may share one option name, and readers collect all of them.
	 */
	private final EList<OptionValueReference> optionValueReferences = new BasicEList<>();
	private final Map<String, String> optionValueSettings = new HashMap<>();

	public ModelElement(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public ModelElement eContainer() {
		return container;
	}

	public EList<OptionValueReference> getOptionValueReferences() {
		return optionValueReferences;
	}

	/**
	 * @return option name -> enumerated value
	 */
	public Map<String, String> getOptionValueSettings() {
		return optionValueSettings;
	}

	/**
	 * Each call makes a new reader over the live list, so references added later are still seen.
	 */
	public OptionValueReferencesReader getOptionValueReferencesReader() {
		return new OptionValueReferencesReader(optionValueReferences);
	}

	public OptionValueSettingsReader getOptionValueSettingsReader() {
		return new OptionValueSettingsReader(optionValueSettings);
	}

	/**
	 * Printing an element prints only its name.
	 */
	@Override
	public String toString() {
		return name;
	}
}
