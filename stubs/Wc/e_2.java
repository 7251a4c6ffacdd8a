// Stand-in for kotlinx.coroutines' MutexImpl: holds the owner of the lock, and f unlocks it for that owner.
package Wc;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class e_2 {
    public volatile Object owner;

    /** Updater of the owner field. */
    public static final AtomicReferenceFieldUpdater<e_2, Object> h =
            AtomicReferenceFieldUpdater.newUpdater(e_2.class, Object.class, "owner");

    /** Unlocks the mutex; a non-null owner must be the one that holds it. */
    public void f(Object owner) {
        Object current = this.owner;
        if (owner != null && current != owner) {
            throw new IllegalStateException("This mutex is locked by " + current + ", but " + owner + " is expected");
        }
        h.set(this, null);
    }
}
