/*
 * Follows keyboard focus inside each root view. On attach, a FocusChangeListener is registered on
 * the root's tree observer and stored in a view tag, so detach can find and unregister that same
 * instance. Each focus change becomes a FocusEvent, stamped with a fresh EventLog id and the
 * wall-clock time, and is recorded to the logger.
 */
package app.interaction.tracking;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import eventlog.EventLog;
import records.FocusEvent;

/**
 * Watches focus changes in every tracked root and records the id of each newly focused view
 * (View.NO_ID when focus leaves the root).
 */
public final class FocusTracker extends ViewEventListener {
    public FocusTracker(final InteractionLogger logger) {
        super(logger);
    }

    @Override
    public final void onRootViewAttached(final View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        final var listener = new FocusChangeListener(this, rootView);
        rootView.setTag(R.id.tracker_focus_listener, listener);
        rootView.getViewTreeObserver().addOnGlobalFocusChangeListener(listener);
    }

    @Override
    public final void onRootViewDetached(final View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        final Object listener = rootView.getTag(R.id.tracker_focus_listener);
        if (listener instanceof FocusChangeListener) {
            rootView.getViewTreeObserver().removeOnGlobalFocusChangeListener((FocusChangeListener) listener);
            // Clearing the tag makes a second detach of the same root do nothing.
            rootView.setTag(R.id.tracker_focus_listener, null);
        }
    }

    public final void updateFocus(final View rootView, final View focused) {
        // A null focused view is logged as View.NO_ID, and so is a focused view that has no id.
        final int viewId = focused == null ? View.NO_ID : focused.getId();
        EventLog.record(logger, new FocusEvent(EventLog.nextId(), System.currentTimeMillis(), viewId));
    }
}
