package org.jenerateit.modelconverter;

/**
 * Stand-in for the host program's converter API: the error that stops a conversion.
 */
public class ModelConverterException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ModelConverterException(String message) {
		super(message);
	}

	public ModelConverterException(String message, Object modelElement) {
		super(message + ", model element: " + modelElement);
	}
}
