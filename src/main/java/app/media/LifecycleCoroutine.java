package app.media;

import app.continuations.ContinuationHandle;
import app.coroutines.ArityAwareSuspendLambda;
import app.functions.TwoArgFunction;
import app.lang.NoValue;
import app.lifecycle.ViewLifecycleObserver;
import app.tasks.TaskScope;

/**
 * A two-argument suspend lambda that registers a ViewLifecycleObserver for the host's session.
 */
public final class LifecycleCoroutine extends ArityAwareSuspendLambda implements TwoArgFunction {
    public final ViewLifecycleTracker host;

    public LifecycleCoroutine(ViewLifecycleTracker viewLifecycleTracker, ContinuationHandle continuation) {
        super(2, continuation);
        this.host = viewLifecycleTracker;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle continuation) {
        return new LifecycleCoroutine(this.host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before anything else happens.
        CoroutineResults.throwOnFailure(result);
        androidx.lifecycle.K_2 lifecycleOwner = androidx.lifecycle.K_2.i;

        // Each run adds a new observer, and nothing here removes it.
        androidx.lifecycle.K_2.i.f.a(new ViewLifecycleObserver((TrackedSession) this.host.session));
        return NoValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy to completion at once, without suspending, and returns NoValue.
        LifecycleCoroutine lifecycleCoroutine = (LifecycleCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2);
        NoValue noValue = NoValue.INSTANCE;
        lifecycleCoroutine.invokeSuspend(noValue);
        return noValue;
    }
}
