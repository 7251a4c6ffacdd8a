// Stand-in for kotlinx.coroutines' ScopeCoroutine: runs a block in a context and resumes the caller with its result.
package scope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Hands the block's result on to the continuation of the caller. */
public final class ResumeContinuation implements Continuation<Object> {
    private final Continuation<Object> caller;
    private final CoroutineContext context;

    public ResumeContinuation(Continuation<Object> caller, CoroutineContext context) {
        this.caller = caller;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        caller.resumeWith(result);
    }
}
