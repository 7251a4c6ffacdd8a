package app.core;

import functions.NoArgFunction;
import lazy.DeferredValue;

/**
 * The initializer runs on the first getValue, and later calls return the same value.
 */
public final class LazyValue implements ValueHolder {

    public final DeferredValue value;

    public LazyValue(NoArgFunction initializer) {
        value = CommonUtils.lazy(initializer);
    }

    @Override
    public final Object getValue() {
        return value.getValue();
    }
}
