/*
 * An entity is a type holding fields, so parameters and fields can be typed by it; its fields keep
 * insertion order without duplicates.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.Type;

import java.util.LinkedHashSet;
import java.util.Set;

public class Entity extends Type {

	private final Set<Field> fields = new LinkedHashSet<>();

	public Entity(String name) {
		super(name);
	}

	public void addField(Field field) {
		fields.add(field);
	}

	public Set<Field> getFields() {
		return fields;
	}
}
