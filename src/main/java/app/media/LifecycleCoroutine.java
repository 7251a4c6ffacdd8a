/*
 * Runs as a two-argument suspend lambda that, once resumed, builds a ViewLifecycleObserver over
 * the host tracker's session and passes it to a static call. create gives each run its own
 * instance bound to the same host. invoke drives that instance straight through invokeSuspend.
 */
package app.media;

import kotlin.coroutines.Continuation;
import app.coroutines.ArityAwareSuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.lifecycle.ViewLifecycleObserver;
import kotlinx.coroutines.CoroutineScope;

public final class LifecycleCoroutine extends ArityAwareSuspendLambda implements Function2 {
    public final ViewLifecycleTracker host;

    public LifecycleCoroutine(ViewLifecycleTracker viewLifecycleTracker, Continuation continuation) {
        super(2, continuation);
        this.host = viewLifecycleTracker;
    }

    /**
     * The scope argument is ignored; only the continuation is carried into the new instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LifecycleCoroutine(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, so no observer is built after a failure.
        kotlin.ResultKt.throwOnFailure(result);

        androidx.lifecycle.K_2.i.f.a(new ViewLifecycleObserver((TrackedSession) this.host.session));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy to completion at once, without suspending, and returns Unit.
        LifecycleCoroutine lifecycleCoroutine = (LifecycleCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit noValue = Unit.INSTANCE;
        lifecycleCoroutine.invokeSuspend(noValue);
        return noValue;
    }
}
