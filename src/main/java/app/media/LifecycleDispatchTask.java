package app.media;

import functions.TwoArgFunction;
import app.coroutines.ArityAwareSuspendLambda;

/**
 * Suspend body that registers an observer wrapping the owner's callback.
 */
public final class LifecycleDispatchTask extends ArityAwareSuspendLambda implements TwoArgFunction {
    public final ScreenLifecycleOwner owner;

    public LifecycleDispatchTask(ScreenLifecycleOwner owner, continuations.SuspendContinuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final continuations.SuspendContinuation create(Object value, continuations.SuspendContinuation continuation) {
        return new LifecycleDispatchTask(owner, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((LifecycleDispatchTask) create((coroutines.TaskScope) arg1, (continuations.SuspendContinuation) arg2)).invokeSuspend(core.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SdkHelpers.throwOnFailure(result);
        androidx.lifecycle.K_2 lifecycle = androidx.lifecycle.K_2.i;
        ScreenLifecycleOwner obj = owner;
        // A new observer is built on every run, holding the owner's callback at that moment.
        observers.LifecycleCallbackObserver opener = new observers.LifecycleCallbackObserver(obj.callback);
        androidx.lifecycle.K_2.i.f.a(opener);
        return core.UnitValue.INSTANCE;
    }
}
