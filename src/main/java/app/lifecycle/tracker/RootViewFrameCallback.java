/*
 * Checks, once per frame, that a tracked root view still belongs to the activity recorded on it,
 * and reports the view as attached while that activity is resumed. Its state lives in view tags
 * rather than fields: the recorded activity, the attach-listener list, and the lifecycle state on
 * the activity's root view.
 */
package app.lifecycle.tracker;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;

import java.util.List;

import app.view.ActivityFinder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import app.util.ActivityRootViewFinder;

// Re-posts itself every frame to follow the activity the root view belongs to.
public final class RootViewFrameCallback implements Choreographer.FrameCallback {
    public final View rootView;

    public RootViewFrameCallback(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ActivityState activityState;
        View view = this.rootView;
        // A view with no parent ends the loop. Returning here skips the re-post below, so no
        // further frames run until the callback is posted again.
        if (view.getParent() == null) {
            return;
        }
        Activity currentActivity = ActivityFinder.findActivity(view);
        Object tag = view.getTag(R.id.tracker_root_view_activity);
        Activity activity = tag instanceof Activity ? (Activity) tag : null;
        // The view may have moved to another activity or lost its activity (currentActivity null).
        // In that case the new value is stored and the old attach-listener list is dropped, and a
        // detach is reported only if such a list existed.
        if (activity != currentActivity) {
            Object tag2 = view.getTag(R.id.tracker_root_view_attach_listeners);
            List list = TypeIntrinsics.isMutableList(tag2) ? (List) tag2 : null;
            view.setTag(R.id.tracker_root_view_activity, currentActivity);
            view.setTag(R.id.tracker_root_view_attach_listeners, null);
            if (list != null) {
                ViewLifecycleTracker.notifyDetached(view);
                list.clear();
            }
        }
        // Re-posted before the resumed check, so the view is checked again next frame whether or
        // not it is reported attached now.
        ViewLifecycleTracker.choreographer.postFrameCallback(this);
        if (currentActivity != null) {
            View activityRootView = ActivityRootViewFinder.findRootView(currentActivity);
            // The activity's root view carries its lifecycle state under a tag id of its own.
            Object tag3 = activityRootView != null ? activityRootView.getTag(R.id.tracker_root_view_activity_state) : null;
            activityState = tag3 instanceof ActivityState ? (ActivityState) tag3 : null;
        } else {
            activityState = null;
        }
        // A null activity, a missing root view, a missing tag or any state but RESUMED all skip
        // the report. While resumed, notifyAttached runs on every frame.
        if (activityState == ActivityState.RESUMED) {
            ViewLifecycleTracker.notifyAttached(view);
        }
    }
}
