/*
 * Names a fixed combination of the three converter flags; its only constant leaves the first two
 * flags false and sets only createAndConvertInOneGo.
 */
package com.gs.gapp.metamodel.converter;

/**
 * A named set of the three flags of an element converter.
 */
public enum ModelElementConverterBehavior {

	CREATE_AND_CONVERT_IN_ONE_GO(false, false, true);

	/**
	 * These fields are package-private and final, so code in this package reads them directly.
	 */
	final boolean previousResultingElementRequired;
	final boolean indirectConversionOnly;
	final boolean createAndConvertInOneGo;

	private ModelElementConverterBehavior(boolean previousResultingElementRequired,
			boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		this.previousResultingElementRequired = previousResultingElementRequired;
		this.indirectConversionOnly = indirectConversionOnly;
		this.createAndConvertInOneGo = createAndConvertInOneGo;
	}
}
