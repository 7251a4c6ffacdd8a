// Stand-in for Glide's ActiveResources: the active resources held weakly, and the queue of collected ones.
package app.cache;

import java.lang.ref.ReferenceQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Set<TrackedReference> active = ConcurrentHashMap.newKeySet();

    /** Forgets a reference whose resource was collected. */
    public void cleanUp(TrackedReference reference) {
        active.remove(reference);
    }
}
