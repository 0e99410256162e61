package com.gs.gapp.converter.emftext.gapp.persistence;

import com.gs.gapp.converter.emftext.gapp.basic.PrimitiveTypeConverter;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractModelElementConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * A converter from the parsed model to the persistence model elements.
 */
public class EMFTextToPersistenceConverter extends AbstractConverter {

	/**
	 * @return a new list, which subclasses may extend
	 */
	@Override
	protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
		// Order matters: convertWithOtherConverter uses the first matching converter in this list.
		// A new list is made on every convert.
		final List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> result = new ArrayList<>();
		result.add(new PrimitiveTypeConverter<>(this));
		result.add(new PersistenceModuleConverter<>(this));
		result.add(new EntityConverter<>(this));
		result.add(new EntityFieldConverter<>(this));
		return result;
	}
}
