package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterI;

/**
 * Runs a conversion through a list of element converters. Each original is converted at most
 * once by each converter; asking again gives the same model element.
 */
public abstract class AbstractConverter implements ModelConverterI {

	private List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> converters;
	/** (element converter, original) -> model element, in creation order */
	private final Map<List<Object>, ModelElementI> modelElements = new LinkedHashMap<>();

	protected abstract List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters();

	@Override
	public Set<Object> convert(Set<?> rawElements) {
		// The converters and the map are rebuilt per run, so an earlier run's results are never
		// reused.
		converters = onGetAllModelElementConverters();
		modelElements.clear();
		final List<Runnable> laterConversions = new ArrayList<>();
		for (Object rawElement : rawElements) {
			for (AbstractModelElementConverter<?, ?> converter : converters) {
				// Indirect-only converters run only through convertWithOtherConverter. Every
				// responsible converter handles a raw element, not just the first.
				if (!converter.indirectConversionOnly && converter.isResponsibleFor(rawElement, null)) {
					getModelElement(converter, rawElement, null,
							converter.createAndConvertInOneGo ? null : laterConversions);
				}
			}
		}
		// Deferred conversions run once all raw elements have a model element, so any of them can
		// be looked up.
		laterConversions.forEach(Runnable::run);
		// Also holds indirectly created elements such as fields and types, in creation order.
		return new LinkedHashSet<>(modelElements.values());
	}

	/**
	 * Converts with the first converter whose target class is assignable to the result type, that
	 * is one of the given converter classes where any are given, and that is responsible.
	 *
	 * @return the model element, or null when no converter is found
	 */
	<R extends ModelElementI> R convertWithOtherConverter(Class<R> resultType, Object originalModelElement,
			ModelElementI previousResultingModelElement, Class<?>... converterClasses) {
		// Needs the converters that convert sets, so it works only during a run.
		for (AbstractModelElementConverter<?, ?> converter : converters) {
			if (resultType.isAssignableFrom(converter.targetClass)
					&& (converterClasses.length == 0 || Arrays.stream(converterClasses).anyMatch(c -> c.isInstance(converter)))
					&& converter.isResponsibleFor(originalModelElement, previousResultingModelElement)) {
				return resultType.cast(getModelElement(converter, originalModelElement, previousResultingModelElement, null));
			}
		}
		return null;
	}

	/**
	 * Gives the model element that the converter made of the original before, else creates and
	 * remembers it, then converts it at once or, with a list given, later.
	 */
	private ModelElementI getModelElement(AbstractModelElementConverter<?, ?> converter, Object originalModelElement,
			ModelElementI previousResultingModelElement, List<Runnable> laterConversions) {
		// List.of rejects null, so a null original throws. The previous element is not part of the
		// key, so later calls get the first result.
		final List<Object> key = List.of(converter, originalModelElement);
		ModelElementI result = modelElements.get(key);
		if (result == null) {
			final ModelElementI created = converter.createModelElement(originalModelElement, previousResultingModelElement);
			// Stored before converting, so a request for the same original during conversion, even
			// in a cycle, gets this element instead of recursing.
			modelElements.put(key, created);
			if (laterConversions == null) {
				converter.convert(originalModelElement, created);
			} else {
				laterConversions.add(() -> converter.convert(originalModelElement, created));
			}
			result = created;
		}
		return result;
	}
}
