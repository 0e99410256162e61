/*
 * Base class of the element converters that AbstractConverter drives. The converter first checks
 * responsibility, then createModelElement makes the result, then convert fills it in. The flags
 * decide whether the converter runs in the top-level pass, whether it needs a previous element,
 * and whether filling happens right after creation.
 */
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

import java.lang.reflect.TypeVariable;

/**
 * Converts one kind of original element into one kind of model element. Its source and target
 * classes are the bounds of the converter class's own two type parameters.
 *
 * @param <S> the original element type
 * @param <T> the resulting model element type
 */
public abstract class AbstractModelElementConverter<S, T extends ModelElementI> {

	private final AbstractConverter modelConverter;
	/**
	 * When true, responsibility needs a non-null previous element.
	 */
	private final boolean previousResultingElementRequired;
	/**
	 * When true, AbstractConverter.convert leaves this converter out of its top-level pass.
	 */
	final boolean indirectConversionOnly;
	/**
	 * When false, the top-level pass fills the element only after all raw elements have been
	 * created.
	 */
	final boolean createAndConvertInOneGo;
	private final Class<?> sourceClass;
	/**
	 * convertWithOtherConverter matches this against the result type it is asked for.
	 */
	final Class<?> targetClass;

	public AbstractModelElementConverter(AbstractConverter modelConverter,
			boolean previousResultingElementRequired, boolean indirectConversionOnly,
			boolean createAndConvertInOneGo) {
		this.modelConverter = modelConverter;
		this.previousResultingElementRequired = previousResultingElementRequired;
		this.indirectConversionOnly = indirectConversionOnly;
		this.createAndConvertInOneGo = createAndConvertInOneGo;
		// getClass() is the concrete class, so that class must declare two type variables, source
		// first, each bounded first by a class. For example, EntityConverter<S extends Element, T
		// extends Entity> gives Element and Entity.
		final TypeVariable<?>[] typeParameters = getClass().getTypeParameters();
		this.sourceClass = (Class<?>) typeParameters[0].getBounds()[0];
		this.targetClass = (Class<?>) typeParameters[1].getBounds()[0];
	}

	public AbstractModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		this(modelConverter, behavior.previousResultingElementRequired, behavior.indirectConversionOnly,
				behavior.createAndConvertInOneGo);
	}

	/**
	 * @return true when the original is of the source class and a previous element is there when
	 *         one is required
	 */
	protected boolean generalIsResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		// For example, with null as the previous element EntityFieldConverter returns false, while
		// PrimitiveTypeConverter returns true for any Element.
		return sourceClass.isInstance(originalModelElement)
				&& (previousResultingModelElement != null || !previousResultingElementRequired);
	}

	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		return generalIsResponsibleFor(originalModelElement, previousResultingModelElement);
	}

	protected abstract T onCreateModelElement(S originalModelElement, ModelElementI previousResultingModelElement);

	/**
	 * Does nothing by default. Subclasses fill the created element here and call this method
	 * first.
	 */
	protected void onConvert(S originalModelElement, T resultingModelElement) {
	}

	@SuppressWarnings("unchecked")
	T createModelElement(Object originalModelElement, ModelElementI previousResultingModelElement) {
		// Callers pass only originals that passed isResponsibleFor, so the unchecked cast matches
		// S.
		return onCreateModelElement((S) originalModelElement, previousResultingModelElement);
	}

	@SuppressWarnings("unchecked")
	void convert(Object originalModelElement, ModelElementI resultingModelElement) {
		onConvert((S) originalModelElement, (T) resultingModelElement);
	}

	protected <R extends ModelElementI> R convertWithOtherConverter(Class<R> resultType, Object originalModelElement,
			Class<?>... converterClasses) {
		// No previous element is passed, so converters that require one are skipped.
		return modelConverter.convertWithOtherConverter(resultType, originalModelElement, null, converterClasses);
	}

	protected <R extends ModelElementI> R convertWithOtherConverter(Class<R> resultType, Object originalModelElement,
			ModelElementI previousResultingModelElement, Class<?>... converterClasses) {
		return modelConverter.convertWithOtherConverter(resultType, originalModelElement,
				previousResultingModelElement, converterClasses);
	}
}
