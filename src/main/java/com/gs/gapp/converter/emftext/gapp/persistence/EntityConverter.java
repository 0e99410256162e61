/*
 * Turns each parsed 'entity' element into an Entity with the same name and fills it with one field
 * for each member that another converter turns into a Field.
 */
package com.gs.gapp.converter.emftext.gapp.persistence;

import com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter;
import com.gs.gapp.converter.emftext.gapp.basic.GappModelElementWrapper;
import com.gs.gapp.dsl.IMetatype;
import com.gs.gapp.dsl.persistence.PersistenceElementEnum;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.language.gapp.ElementMember;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.persistence.Entity;

/**
 * Converts 'entity' elements into entities with their fields.
 */
public class EntityConverter<S extends Element, T extends Entity> extends EMFTextToBasicModelElementConverter<S, T> {

	public EntityConverter(AbstractConverter modelConverter) {
		super(modelConverter, ModelElementConverterBehavior.CREATE_AND_CONVERT_IN_ONE_GO);
	}

	@Override
	protected IMetatype getMetatype() {
		// Only elements of type "entity" pass the responsibility check.
		return PersistenceElementEnum.ENTITY;
	}

	@Override
	protected void onConvert(S element, T entity) {
		// Any base conversion runs before the fields are added.
		super.onConvert(element, entity);
		for (ElementMember member : element.getElementMembers()) {
			// The entity is passed as the previous element because EntityFieldConverter requires
			// one and declines without it. Customer's members name and number become two fields.
			final Field field = convertWithOtherConverter(Field.class, member, entity);
			// A member that no converter takes yields null and is skipped, so the entity never
			// gets a null field.
			if (field != null) {
				entity.addField(field);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S element, ModelElementI previouslyResultingElement) {
		final T result = (T) new Entity(element.getName());
		result.setOriginatingElement(new GappModelElementWrapper(element));
		return result;
	}
}
