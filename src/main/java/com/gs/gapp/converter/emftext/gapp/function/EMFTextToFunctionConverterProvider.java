package com.gs.gapp.converter.emftext.gapp.function;

import org.jenerateit.modelconverter.ModelConverterI;
import org.jenerateit.modelconverter.ModelConverterProviderI;

/**
 * The converter provider that supplies the function model converter
 * implementation.
 *
 */
public class EMFTextToFunctionConverterProvider implements ModelConverterProviderI {

	/**
	 * @see org.jenerateit.modelconverter.ModelConverterProviderI#getModelConverter()
	 */
	@Override
	public ModelConverterI getModelConverter() {
		// A new converter instance is returned on every call. No state is shared between
		// conversions.
		return new EMFTextToFunctionConverter();
	}

}
