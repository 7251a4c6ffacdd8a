// Stand-in for kotlinx.coroutines' ContextScope: a scope over a context.
package scope;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope of the context it is given. */
public final class ScopeContext implements CoroutineScope {
    private final CoroutineContext context;

    public ScopeContext(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + context + ')';
    }
}
