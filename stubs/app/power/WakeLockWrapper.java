// Stand-in for Play-services' WakeLock wrapper: a counted hold under a lock, with a tag for its log line.
package app.power;

public class WakeLockWrapper {
    public final Object lock = new Object();
    public final String tag;
    public int heldCount;

    public WakeLockWrapper(String tag) {
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    /** Drops one hold. */
    public void releaseOnce() {
        synchronized (lock) {
            if (heldCount > 0) {
                heldCount--;
            }
        }
    }

    /** Drops one hold, as releaseOnce; callers set heldCount to 1 first to drop it fully. */
    public void release() {
        releaseOnce();
    }
}
