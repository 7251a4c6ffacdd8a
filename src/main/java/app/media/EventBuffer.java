/*
 * Drains event ids out of a shared TrackingState, changing its lists and map in place. The drained
 * flag is the only state that changes how flush behaves from one call to the next.
 */
package app.media;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventBuffer {
    public final TrackingState state;
    public final ArrayList queue;
    public boolean drained;
    public final ArrayList lastBatch;
    public final ArrayList history;

    public EventBuffer(TrackingState state) {
        this.state = state;
        queue = new ArrayList();
        history = new ArrayList();
        lastBatch = new ArrayList();
    }

    // Reports the pending ids (plus the early and initial ids on the first call only)
    // and moves the pending ids into lastBatch.
    public final void flush() {
        ArrayList allNewEventIds = new ArrayList();
        ArrayList pendingEventIds = this.state.pendingIds;
        allNewEventIds.addAll(pendingEventIds);
        ArrayList deferredNewEventIds = new ArrayList();
        // drained is set even when both lists are empty, so ids added to them later are never
        // reported by this buffer.
        if (!drained) {
            ArrayList earlyPendingEventIds = this.state.earlyIds;
            deferredNewEventIds.addAll(earlyPendingEventIds);
            ArrayList initializedEventIds = this.state.initialIds;
            deferredNewEventIds.addAll(initializedEventIds);
            drained = true;
        }
        allNewEventIds.addAll(deferredNewEventIds);
        // Duplicates are kept: an id found in two source lists is added to reportedIds twice.
        if (allNewEventIds.size() > 0) {
            this.state.reportedIds.addAll(allNewEventIds);
            Iterator it = allNewEventIds.iterator();
            while (it.hasNext()) {
                this.state.sessionByEventId.put((String) it.next(), this.state.sessionId);
            }
        }
        // lastBatch gets only the pending ids, never the early or initial ones, and pendingIds is
        // emptied last.
        ArrayList arrayList = this.lastBatch;
        arrayList.clear();
        ArrayList pendingEventIds3 = this.state.pendingIds;
        arrayList.addAll(pendingEventIds3);
        pendingEventIds3.clear();
    }
}
