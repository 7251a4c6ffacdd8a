package app.dispatch;

import app.interaction.tracking.InteractionLogger;
import app.interaction.tracking.OrientationTracker;
import eventlog.EventLog;
import records.OrientationEvent;

/**
 * Records the tracker's orientation when it differs from the last one recorded, and makes it the
 * last one. Kind 23 is the only kind the trackers build.
 */
public final class OrientationCheckTask implements Runnable {
    public final OrientationTracker tracker;
    public final int kind;
    public final InteractionLogger logger;

    public OrientationCheckTask(final OrientationTracker tracker, final int kind, final InteractionLogger logger) {
        this.tracker = tracker;
        this.kind = kind;
        this.logger = logger;
    }

    @Override
    public final void run() {
        final int orientation = tracker.orientation;
        if (orientation == 0 || orientation == tracker.lastOrientation) {
            return;
        }
        tracker.lastOrientation = orientation;
        EventLog.record(logger, new OrientationEvent(EventLog.nextId(), System.currentTimeMillis(), orientation));
    }
}
