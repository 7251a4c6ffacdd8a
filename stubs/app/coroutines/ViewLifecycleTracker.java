// Stand-in for the Kotlin runtime's RestrictedContinuationImpl, the base of restricted suspend lambdas, under the name BinarySuspendLambda uses.
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public abstract class ViewLifecycleTracker extends RestrictedContinuationImpl {
    public ViewLifecycleTracker(Continuation<Object> completion) {
        super(completion);
    }
}
