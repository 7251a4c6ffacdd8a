// Stand-in for Play-services measurement's trigger registry: its hub and the task waiting to run.
package app.measurement;

/** Plain: the worker and set-up checks pass, as no worker is modeled. */
public class TriggerRegistry {
    public final Object owner;
    public DelayedTask pendingTask;

    public TriggerRegistry(Object owner) {
        this.owner = owner;
    }

    public void checkOnWorker() {
    }

    public void checkInitialized() {
    }
}
