/*
 * Builds a small parsed model by hand, runs it through the model converter of
 * EMFTextToFunctionConverterProvider and prints each resulting FunctionModule with its services,
 * entities, persistence modules and functions. buildModel makes three modules in one namespace: a
 * module with no module type holding two 'type' elements, a 'Persistence' module with a Customer
 * entity, and a 'Function' module whose options point into the other two. main hands that set to
 * the converter and prints only the results that are FunctionModules. print writes one line per
 * parameter.
 */
package com.gs.gapp.example;

import com.gs.gapp.converter.emftext.gapp.function.EMFTextToFunctionConverterProvider;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.language.gapp.ElementMember;
import com.gs.gapp.language.gapp.Module;
import com.gs.gapp.language.gapp.Namespace;
import com.gs.gapp.language.gapp.options.OptionEnumerationEntry;
import com.gs.gapp.language.gapp.options.OptionValueReference;
import com.gs.gapp.metamodel.function.Function;
import com.gs.gapp.metamodel.function.FunctionModule;
import com.gs.gapp.metamodel.function.FunctionParameter;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Does the host's part: builds a small parsed model, has the plug-in convert it and prints the
 * resulting function modules.
 */
public class FunctionConverterExample {

	/**
	 * @return the modules of a small parsed model: types, persistence and function
	 */
	public static Set<Object> buildModel() {
		// All three modules get this namespace as their container, so getNamespace on any of them
		// returns it.
		final Namespace namespace = new Namespace("com.example.shop");
		final Module types = new Module("Types", namespace);
		// The Element constructor adds the element to its module's element list, so no separate
		// add is needed.
		final Element string = new Element(types, "type", "String");
		final Element integer = new Element(types, "type", "Integer");

		final Module data = new Module("ShopData", namespace);
		data.getModuleTypes().add("Persistence");
		final Element customer = new Element(data, "entity", "Customer");
		// Each field names one of the 'type' elements above as its member type.
		final ElementMember name = new ElementMember(customer, "field", "name", string);
		final ElementMember number = new ElementMember(customer, "field", "number", integer);

		final Module functions = new Module("Customer", namespace);
		functions.getModuleTypes().add("Function");
		final Element lookup = new Element(functions, "service", "CustomerLookup");
		final Element mail = new Element(functions, "service", "Mail");
		// These option names match FunctionOptionEnum's module options, and readers look
		// references up by exact, case-sensitive name.
		functions.getOptionValueReferences().addAll(List.of(
				new OptionValueReference("Data", data, null),
				new OptionValueReference("ProvidedServices", lookup, null),
				new OptionValueReference("ConsumedServices", mail, null),
				new OptionValueReference("ConsumedEntities", customer, null)));

		final Element create = new Element(functions, "function", "createCustomer");
		create.getOptionValueSettings().put("Function", "create");
		// The entry "List" matches DataCollectionTypeEnum.LIST, and the reference points at the
		// entity's name field.
		create.getOptionValueReferences().add(new OptionValueReference("DataIn", name, new OptionEnumerationEntry("List")));
		// Not stored in a local, because the ElementMember constructor already adds it to the
		// function's body.
		new ElementMember(create, "in", "customer", customer);
		final ElementMember id = new ElementMember(create, "out", "id", null);
		id.getOptionValueReferences().add(new OptionValueReference("OutData", number, null));
		new ElementMember(create, "exception", "CustomerExists", null);
		// A LinkedHashSet keeps the modules in creation order: types, data, functions.
		return new LinkedHashSet<>(List.of(types, data, functions));
	}

	public static void main(String[] args) {
		for (Object result : new EMFTextToFunctionConverterProvider().getModelConverter().convert(buildModel())) {
			if (result instanceof FunctionModule) {
				final FunctionModule module = (FunctionModule) result;
				System.out.println("function module " + module + " in namespace " + module.getNamespace());
				System.out.println("  provided services: " + module.getProvidedServices());
				System.out.println("  consumed services: " + module.getConsumedServices());
				System.out.println("  consumed entities: " + module.getConsumedEntities());
				System.out.println("  persistence modules: " + module.getPersistenceModules());
				for (Function function : module.getFunctions()) {
					System.out.println("  function " + function + ", storage function " + function.getStorageFunction());
					print("in", function.getFunctionInParameters());
					print("out", function.getFunctionOutParameters());
					System.out.println("    exceptions: " + function.getBusinessExceptions());
				}
			}
		}
	}

	/**
	 * The collection type is appended only when it is not null.
	 */
	private static void print(String direction, List<FunctionParameter> parameters) {
		for (FunctionParameter parameter : parameters) {
			System.out.println("    " + direction + " " + parameter + ": " + parameter.getType()
					+ (parameter.getCollectionType() == null ? "" : " " + parameter.getCollectionType()));
		}
	}
}
