/*
 * Coroutine body that wraps a ScreenLifecycleOwner's callback in a LifecycleCallbackObserver and
 * passes that observer on. create builds a fresh task bound to each continuation, and invoke
 * chains create and invokeSuspend with Unit.
 */
package app.media;

import kotlin.jvm.functions.Function2;
import app.coroutines.ArityAwareSuspendLambda;

public final class LifecycleDispatchTask extends ArityAwareSuspendLambda implements Function2 {
    public final ScreenLifecycleOwner owner;

    public LifecycleDispatchTask(ScreenLifecycleOwner owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LifecycleDispatchTask(owner, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((LifecycleDispatchTask) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried in the resumed result; the body has no suspension point, so
        // it finishes in a single step.
        kotlin.ResultKt.throwOnFailure(result);
        ScreenLifecycleOwner obj = owner;
        observers.LifecycleCallbackObserver opener = new observers.LifecycleCallbackObserver(obj.callback);
        androidx.lifecycle.K_2.i.f.a(opener);
        return kotlin.Unit.INSTANCE;
    }
}
