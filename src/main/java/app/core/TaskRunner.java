package app.core;

import java.util.concurrent.CancellationException;

import checks.NullChecks;
import coroutines.TaskContext;
import functions.TwoArgFunction;
import jobs.CancellableJob;
import jobs.JobHandle;
import launch.Launcher;
import runtime.Scopes;
import scopes.ContextScope;

/**
 * Runs the task in a scope derived from the parent context and keeps at most one job referenced.
 */
public final class TaskRunner implements EventQueue {

    public JobHandle job;

    public final TwoArgFunction task;

    public final ContextScope scope;

    public TaskRunner(TaskContext parentContext, TwoArgFunction task) {
        NullChecks.checkParameter("parentCoroutineContext", parentContext);
        NullChecks.checkParameter("task", task);
        this.task = task;
        scope = Scopes.create(parentContext);
    }

    @Override
    public final void start() {
        // Starting again cancels a still-running job with a message before launching the new one.
        CancellableJob previous = this.job;
        if (previous != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            previous.cancel(cancellationException);
        }
        TwoArgFunction task = this.task;
        this.job = Launcher.launch(scope, null, null, task, 3);
    }

    @Override
    public final void cancel() {
        CancellableJob current = this.job;
        if (current != null) {
            current.cancel(null);
        }
        this.job = null;
    }

    /**
     * Behaves exactly like cancel: the job is cancelled and the reference cleared.
     */
    @Override
    public final void abandon() {
        CancellableJob current = this.job;
        if (current != null) {
            current.cancel(null);
        }
        this.job = null;
    }
}
