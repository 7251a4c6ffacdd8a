// Stand-in for the Kotlin runtime's ContinuationImpl, the base of suspend lambdas, under the name the coroutine bodies use.
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
