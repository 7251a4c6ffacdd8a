package app.scheduling;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the SDK's background work one task at a time, in the order it was handed in. */
public final class Scheduler {
    public final int kind;
    private ExecutorService executor;

    public Scheduler(int kind) {
        this.kind = kind;
    }

    public final synchronized void execute(Runnable task) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(task);
    }
}
