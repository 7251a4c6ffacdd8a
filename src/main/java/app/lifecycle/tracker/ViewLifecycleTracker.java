package app.lifecycle.tracker;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;

import java.util.ArrayList;

import app.interaction.tracking.FrameListener;
import app.interaction.tracking.ViewLifecycleHook;
import tracking.TrackingFilter;

/**
 * Registry of the root-view trackers: the hooks that root views get while their activity is
 * resumed, the frame listeners and filters, and each activity's lifecycle stage, kept as a tag on
 * its root view. Used from the main thread.
 */
public final class ViewLifecycleTracker {
    public static final ArrayList<ViewLifecycleHook> hooks = new ArrayList<>();
    public static final ArrayList<FrameListener> frameListeners = new ArrayList<>();
    public static final ArrayList<TrackingFilter> filters = new ArrayList<>();
    public static final Choreographer choreographer = Choreographer.getInstance();

    private ViewLifecycleTracker() {
    }

    /** Tags the activity's root view, once it has one, with the stage the activity reached. */
    public static void updateActivityState(final Activity activity, final ActivityState state) {
        final View rootView = activity.getWindow().peekDecorView();
        if (rootView != null) {
            rootView.setTag(R.id.tracker_root_view_activity_state, state);
        }
    }

    /**
     * Gives the root every hook it does not have yet, listing them in its attach-listeners tag.
     * True while any hook is attached to the root, so that its activity is followed.
     */
    public static boolean notifyAttached(final View view) {
        final Object tag = view.getTag(R.id.tracker_root_view_attach_listeners);
        final ArrayList attached = tag instanceof ArrayList ? (ArrayList) tag : new ArrayList();
        view.setTag(R.id.tracker_root_view_attach_listeners, attached);
        for (final ViewLifecycleHook hook : hooks) {
            if (!attached.contains(hook) && hook.onAttached(view)) {
                attached.add(hook);
            }
        }
        return !attached.isEmpty();
    }

    /**
     * Takes the hooks off the root. Callers may have cleared its attach-listeners tag already; they
     * empty the list afterwards.
     */
    public static void notifyDetached(final View view) {
        for (final ViewLifecycleHook hook : hooks) {
            hook.onDetached(view);
        }
    }
}
