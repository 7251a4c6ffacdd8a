/*
 * Adapts a Kotlin Lazy to ValueHolder, so the initializer runs on the first getValue call and
 * later calls return that result.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LazyValue implements ValueHolder {

    public final Lazy value;

    public LazyValue(Function0 initializer) {
        value = LazyKt.lazy(initializer);
    }

    @Override
    public final Object getValue() {
        return value.getValue();
    }
}
