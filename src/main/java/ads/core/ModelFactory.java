/*
 * Provider whose create returns a new ModelHolder on each call.
 */
package ads.core;

import ads.core.util.model.ModelHolder;

public class ModelFactory extends ViewFactory.ViewProvider  {

    public ModelFactory(ViewFactory outer) {
        outer.super();
    }

    @Override
    public Object create() {
        return new ModelHolder();
    }
}
