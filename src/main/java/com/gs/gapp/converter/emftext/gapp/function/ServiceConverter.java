/*
 * Converts a modeled Element into a Service of the same name, creating and converting it in one
 * pass. Conversion adds nothing beyond the base converter's work. getMetatype names the function
 * DSL's SERVICE metatype for this converter.
 */
package com.gs.gapp.converter.emftext.gapp.function;

import com.gs.gapp.converter.emftext.gapp.basic.EMFTextToBasicModelElementConverter;
import com.gs.gapp.converter.emftext.gapp.basic.GappModelElementWrapper;
import com.gs.gapp.dsl.IMetatype;
import com.gs.gapp.dsl.function.FunctionElementEnum;
import com.gs.gapp.language.gapp.Element;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.function.Service;

public class ServiceConverter<S extends Element, T extends Service> extends EMFTextToBasicModelElementConverter<S, T> {

    public ServiceConverter(AbstractConverter modelConverter) {
        // CREATE_AND_CONVERT_IN_ONE_GO asks the base converter to run creation and conversion
        // together rather than as separate steps.
        super(modelConverter, ModelElementConverterBehavior.CREATE_AND_CONVERT_IN_ONE_GO);
    }

    @Override
    protected void onConvert(S element, T service) {
        super.onConvert(element, service);
    }

    protected IMetatype getMetatype() {
        return FunctionElementEnum.SERVICE;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected T onCreateModelElement(S element, ModelElementI previouslyResultingElement) {
        // The cast holds for a plain Service; the element's name becomes the service name, and the
        // source element is wrapped as its origin.
        T result = (T) new Service(element.getName());
        result.setOriginatingElement(new GappModelElementWrapper(element));
        return result;
    }

}
