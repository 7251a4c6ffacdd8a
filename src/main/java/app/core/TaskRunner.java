/*
 * Binds a coroutine task to remember callbacks through one mutable job field. start launches the
 * task in a scope built from the parent context, first cancelling any job still running. cancel
 * and abandon both cancel the current job and clear the field, so a later start launches fresh
 * without cancelling anything.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kit.RuntimeUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class TaskRunner implements RememberObserver {

    public Job job;

    public final Function2 task;

    public final CoroutineScope scope;

    public TaskRunner(CoroutineContext parentContext, Function2 task) {
        Intrinsics.checkNotNullParameter(parentContext, "parentCoroutineContext");
        Intrinsics.checkNotNullParameter(task, "task");
        this.task = task;
        scope = CoroutineScopeKt.CoroutineScope(parentContext);
    }

    @Override
    public final void start() {
        Job previous = this.job;
        if (previous != null) {
            // Cancelling the earlier job first keeps at most one launched task per runner; the
            // message names the reason in the cancellation.
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            previous.cancel(cancellationException);
        }
        Function2 task = this.task;
        this.job = RuntimeUtils.launch(scope, null, null, task, 3);
    }

    @Override
    public final void cancel() {
        Job current = this.job;
        if (current != null) {
            current.cancel(null);
        }
        // Clearing the field means a later start sees no previous job and skips the cancellation
        // step.
        this.job = null;
    }

    @Override
    public final void abandon() {
        Job current = this.job;
        if (current != null) {
            current.cancel(null);
        }
        this.job = null;
    }
}
