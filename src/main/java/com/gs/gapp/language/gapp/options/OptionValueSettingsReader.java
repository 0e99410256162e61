/*
 * Reads enumerated option values from an element's settings map by option name.
 */
package com.gs.gapp.language.gapp.options;

import java.util.Map;

public class OptionValueSettingsReader {

	private final Map<String, String> optionValueSettings;

	public OptionValueSettingsReader(Map<String, String> optionValueSettings) {
		this.optionValueSettings = optionValueSettings;
	}

	/**
	 * @return the option's enumerated value, or null
	 */
	public String getEnumeratedOptionValue(String optionName) {
		// An exact-key lookup that returns null when the option was never set.
		return optionValueSettings.get(optionName);
	}
}
