// Stand-in for the Kotlin runtime's RestrictedContinuationImpl, the base of restricted suspend lambdas.
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public abstract class RestrictedContinuationBase extends RestrictedContinuationImpl {
    public RestrictedContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
