// Stand-in for Play-services measurement's worker: post queues a task for it.
package app.measurement;

import java.util.ArrayList;

/** Plain: no worker thread is run here; posted tasks are kept in order. */
public class WorkerScheduler {
    public final ArrayList<Runnable> posted = new ArrayList<>();

    public void post(Runnable task) {
        posted.add(task);
    }
}
