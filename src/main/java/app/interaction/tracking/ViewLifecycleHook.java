package app.interaction.tracking;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.lifecycle.tracker.ViewWindowCallback;
import app.view.ActivityFinder;

/**
 * Puts a ViewWindowCallback in front of the window callback of an activity's root view, so that
 * the trackers hear its key and touch events, and takes it out again on detach.
 */
public final class ViewLifecycleHook {
    /** True when the root is an activity's decor view and its window now reports to the trackers. */
    public final boolean onAttached(final View rootView) {
        final Window window = windowOf(rootView);
        if (window == null) {
            return false;
        }
        final Window.Callback callback = window.getCallback();
        if (!(callback instanceof ViewWindowCallback)) {
            window.setCallback(new ViewWindowCallback(rootView, callback));
        }
        return true;
    }

    public final void onDetached(final View rootView) {
        final Window window = windowOf(rootView);
        if (window != null && window.getCallback() instanceof ViewWindowCallback) {
            window.setCallback(((ViewWindowCallback) window.getCallback()).delegate);
        }
    }

    private static Window windowOf(final View rootView) {
        final Activity activity = ActivityFinder.findActivity(rootView);
        if (activity == null || activity.getWindow().peekDecorView() != rootView) {
            return null;
        }
        return activity.getWindow();
    }
}
