/*
 * A module holding entities in first-insertion order; adding an equal entity again has no effect,
 * and the getter returns the live set.
 */
package com.gs.gapp.metamodel.persistence;

import com.gs.gapp.metamodel.basic.Module;

import java.util.LinkedHashSet;
import java.util.Set;

public class PersistenceModule extends Module {

	private final Set<Entity> entities = new LinkedHashSet<>();

	public PersistenceModule(String name) {
		super(name);
	}

	public void addEntity(Entity entity) {
		entities.add(entity);
	}

	public Set<Entity> getEntities() {
		return entities;
	}
}
