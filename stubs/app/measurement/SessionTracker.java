// Stand-in for Play-services measurement's session tracker: its hub, whether in the background, and its engagement timer.
package app.measurement;

/** Plain: the worker check passes, as no worker is modeled. */
public class SessionTracker {
    /** The engagement timer: record keeps the last time given; task is its delayed task. */
    public static final class Timer {
        public long recorded;
        public Object task = new DelayedTask();

        public void record(long elapsed, boolean force, boolean upload) {
            recorded = elapsed;
        }
    }

    public final Object owner;
    public boolean inBackground;
    public final Timer timer = new Timer();

    public SessionTracker(Object owner) {
        this.owner = owner;
    }

    public void checkOnWorker() {
    }
}
