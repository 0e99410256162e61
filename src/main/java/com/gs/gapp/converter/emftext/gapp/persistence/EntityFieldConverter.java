/*
 * Turns each 'field' member of an entity into a Field with the same name and, when the member
 * names a type, gives the field the converted type.
 */
package com.gs.gapp.converter.emftext.gapp.persistence;

import com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter;
import com.gs.gapp.converter.emftext.gapp.basic.GappModelElementWrapper;
import com.gs.gapp.dsl.persistence.PersistenceMemberEnum;
import com.gs.gapp.language.gapp.ElementMember;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.Type;
import com.gs.gapp.metamodel.converter.AbstractConverter;

/**
 * Converts the 'field' members of an entity, given as previous element, into typed fields.
 */
public class EntityFieldConverter<S extends ElementMember, T extends Field> extends EMFTextToBasicModelElementConverter<S, T> {

	public EntityFieldConverter(AbstractConverter modelConverter) {
		// The flags mean a previous element is required and the converter only runs indirectly.
		// The top-level pass therefore never picks it, and it is reached only through
		// convertWithOtherConverter with a previous element.
		super(modelConverter, true, true, true);
	}

	@Override
	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		// The cast works because the base check only accepts ElementMember instances. Members of
		// any other kind, such as "in", are rejected.
		return super.isResponsibleFor(originalModelElement, previousResultingModelElement)
				&& ((ElementMember) originalModelElement).isTypeof(PersistenceMemberEnum.FIELD.getName());
	}

	@Override
	protected void onConvert(S member, T field) {
		super.onConvert(member, field);
		// A member with no member type keeps a null type.
		if (member.getMemberType() != null) {
			// This asks for any converter whose target is a Type, for example
			// PrimitiveTypeConverter for the "String" element. Results are cached per converter
			// and original, so fields sharing a type element get the same instance.
			field.setType(convertWithOtherConverter(Type.class, member.getMemberType()));
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S member, ModelElementI previouslyResultingElement) {
		final T result = (T) new Field(member.getName());
		result.setOriginatingElement(new GappModelElementWrapper(member));
		return result;
	}
}
