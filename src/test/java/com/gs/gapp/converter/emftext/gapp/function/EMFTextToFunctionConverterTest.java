/*
 * Runs the EMFText-to-function converter end to end: each test builds a gapp source model,
 * converts it through the provider and checks the resulting function modules, functions,
 * persistence modules and entities. JUnit Jupiter creates a new instance for each test method, so
 * the fields give every test a fresh model: Types with String and Integer, Data with entity Order
 * and fields id and count, and Orders with function find. Some tests add members or option
 * references before calling convert(), and others use the larger example model instead.
 */
package com.gs.gapp.converter.emftext.gapp.function;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gs.gapp.example.FunctionConverterExample;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.language.gapp.ElementMember;
import com.gs.gapp.language.gapp.Module;
import com.gs.gapp.language.gapp.Namespace;
import com.gs.gapp.language.gapp.options.OptionEnumerationEntry;
import com.gs.gapp.language.gapp.options.OptionValueReference;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.FunctionParameter;
import com.gs.gapp.metamodel.persistence.Entity;
import com.gs.gapp.metamodel.persistence.PersistenceModule;
import com.gs.gapp.metamodel.persistence.enums.StorageFunction;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.jenerateit.modelconverter.ModelConverterException;
import org.junit.jupiter.api.Test;

class EMFTextToFunctionConverterTest {

	private final Namespace namespace = new Namespace("test");
	private final Module types = new Module("Types", namespace);
	private final Element string = new Element(types, "type", "String");
	private final Element integer = new Element(types, "type", "Integer");
	private final Module data = new Module("Data", namespace);
	private final Element order = new Element(data, "entity", "Order");
	private final ElementMember id = new ElementMember(order, "field", "id", string);
	private final ElementMember count = new ElementMember(order, "field", "count", integer);
	private final Module functions = new Module("Orders", namespace);
	private final Element function = new Element(functions, "function", "find");

	/**
	 * Each call creates a new provider and takes a converter from it.
	 */
	private static Set<Object> convert(Set<Object> model) {
		return new EMFTextToFunctionConverterProvider().getModelConverter().convert(model);
	}

	/**
	 * LinkedHashSet keeps the order Types, Data, Orders, so every run hands the modules in the
	 * same order.
	 */
	private Set<Object> convert() {
		return convert(new LinkedHashSet<>(List.of(types, data, functions)));
	}

	/**
	 * Returns the first result of the given class in iteration order, or throws
	 * NoSuchElementException, which turns a missing result into a test error.
	 */
	private static <E> E first(Set<Object> results, Class<E> type) {
		return results.stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
	}

	/**
	 * Renders each parameter as name, type and collection type, for example "id String LIST"; a
	 * missing collection type prints as null.
	 */
	private static String describe(List<FunctionParameter> parameters) {
		return parameters.stream().map(parameter -> parameter + " " + parameter.getType() + " " + parameter.getCollectionType())
				.collect(Collectors.toList()).toString();
	}

	/**
	 * Two calls to getModelConverter must return distinct objects, and the persistence modules
	 * used by the function module must also appear among the top-level results.
	 */
	@Test
	void providerConvertsTheModelWithANewConverterEachTime() {
		final EMFTextToFunctionConverterProvider provider = new EMFTextToFunctionConverterProvider();
		assertNotSame(provider.getModelConverter(), provider.getModelConverter());
		final Set<Object> results = provider.getModelConverter().convert(FunctionConverterExample.buildModel());
		final FunctionModule module = first(results, FunctionModule.class);
		assertEquals("Customer", module.getName());
		assertTrue(results.containsAll(module.getPersistenceModules()));
	}

	/**
	 * CustomerService, the default service, must come after CustomerLookup.
	 */
	@Test
	void functionModuleHasNamespaceFunctionsAndDefaultServiceLast() {
		final FunctionModule module = first(convert(FunctionConverterExample.buildModel()), FunctionModule.class);
		assertEquals("com.example.shop", module.getNamespace().getName());
		assertEquals("[createCustomer]", module.getFunctions().toString());
		assertEquals("[CustomerLookup, CustomerService]", module.getProvidedServices().toString());
	}

	/**
	 * Uses identity rather than equality: the consumed entity, the persistence module's entity and
	 * the second input parameter's type must be one object, so an entity referenced from several
	 * places is converted once.
	 */
	@Test
	void moduleReferencesResolveAndAnEntityIsConvertedOnce() {
		final Set<Object> results = convert(FunctionConverterExample.buildModel());
		final FunctionModule module = first(results, FunctionModule.class);
		final PersistenceModule persistenceModule = first(results, PersistenceModule.class);
		assertEquals(Set.of(persistenceModule), module.getPersistenceModules());
		assertEquals("[Mail]", module.getConsumedServices().toString());
		final Entity customer = module.getConsumedEntities().iterator().next();
		assertSame(persistenceModule.getEntities().iterator().next(), customer);
		assertSame(customer, module.getFunctions().iterator().next().getFunctionInParameters().get(1).getType());
	}

	/**
	 * In the example, name is a String list, customer a single Customer, the output id a single
	 * Integer, CustomerExists the only exception, and the storage function CREATE.
	 */
	@Test
	void functionMembersBecomeParametersExceptionsAndStorageFunction() {
		final Function result = first(convert(FunctionConverterExample.buildModel()), Function.class);
		assertEquals("[name String LIST, customer Customer null]", describe(result.getFunctionInParameters()));
		assertEquals("[id Integer null]", describe(result.getFunctionOutParameters()));
		assertEquals("[CustomerExists]", result.getBusinessExceptions().toString());
		assertEquals(StorageFunction.CREATE, result.getStorageFunction());
	}

	/**
	 * Each DataIn or DataOut reference becomes a parameter named and typed like the Order field it
	 * points to; List, Set and Array become LIST, SET and ARRAY, and Map yields null.
	 */
	@Test
	void dataFieldReferencesBecomeTheFirstParameters() {
		function.getOptionValueReferences().addAll(List.of(
				new OptionValueReference("DataIn", id, new OptionEnumerationEntry("List")),
				new OptionValueReference("DataIn", count, new OptionEnumerationEntry("Map")),
				new OptionValueReference("DataOut", id, new OptionEnumerationEntry("Set")),
				new OptionValueReference("DataOut", count, new OptionEnumerationEntry("Array"))));
		// The expected lists show that data-field parameters come before this modeled member.
		new ElementMember(function, "in", "filter", string);
		final Function result = first(convert(), Function.class);
		assertEquals("[id String LIST, count Integer null, filter String null]", describe(result.getFunctionInParameters()));
		assertEquals("[id String SET, count Integer ARRAY]", describe(result.getFunctionOutParameters()));
	}

	/**
	 * A member with a null type takes the type of the field its InData or OutData reference points
	 * to, and the CollectionType setting Set gives SET.
	 */
	@Test
	void memberWithoutModeledTypeTakesTheTypeOfItsDataField() {
		final ElementMember key = new ElementMember(function, "in", "key", null);
		key.getOptionValueReferences().add(new OptionValueReference("InData", id, null));
		key.getOptionValueSettings().put("CollectionType", "Set");
		new ElementMember(function, "out", "total", null).getOptionValueReferences()
				.add(new OptionValueReference("OutData", count, null));
		// The expected String for both, the type of id, shows the InData reference deciding the
		// type over the OutData reference listed first.
		new ElementMember(function, "out", "both", null).getOptionValueReferences().addAll(List.of(
				new OptionValueReference("OutData", count, null), new OptionValueReference("InData", id, null)));
		final Function result = first(convert(), Function.class);
		assertEquals("[key String SET]", describe(result.getFunctionInParameters()));
		assertEquals("[total Integer null, both String null]", describe(result.getFunctionOutParameters()));
	}

	/**
	 * The example's Customer entity has the fields name and number, typed String and Integer, in
	 * insertion order.
	 */
	@Test
	void persistenceModuleHoldsItsEntitiesWithTypedFields() {
		final PersistenceModule result = first(convert(FunctionConverterExample.buildModel()), PersistenceModule.class);
		assertEquals("[Customer]", result.getEntities().toString());
		assertEquals("[name String, number Integer]", result.getEntities().iterator().next().getFields().stream()
				.map(field -> field + " " + field.getType()).collect(Collectors.toList()).toString());
	}

	/**
	 * Order gets a field of its own type; the parent field must be typed by that same Entity
	 * object.
	 */
	@Test
	void selfReferencingEntityIsConvertedOnce() {
		new ElementMember(order, "field", "parent", order);
		final Entity entity = first(convert(), Entity.class);
		final Field parent = entity.getFields().stream().filter(field -> field.getName().equals("parent")).findFirst().orElseThrow();
		assertSame(entity, parent.getType());
	}

	/**
	 * With the extra module type Persistence, Orders yields no function module even though it
	 * holds a function.
	 */
	@Test
	void onlyModulesWithFunctionElementsAndNoOtherTypeBecomeFunctionModules() {
		functions.getModuleTypes().add("Persistence");
		assertTrue(convert().stream().noneMatch(FunctionModule.class::isInstance));
	}

	/**
	 * A field member inside a function is neither a parameter nor an exception, so convert throws
	 * ModelConverterException.
	 */
	@Test
	void memberThatIsNoParameterOrExceptionStopsTheConversion() {
		new ElementMember(function, "field", "stray", string);
		assertThrows(ModelConverterException.class, this::convert);
	}

	/**
	 * An in member with neither a type nor a data option reference cannot be typed, so convert
	 * throws ModelConverterException.
	 */
	@Test
	void memberWithoutTypeOrDataOptionStopsTheConversion() {
		new ElementMember(function, "in", "untyped", null);
		assertThrows(ModelConverterException.class, this::convert);
	}
}
