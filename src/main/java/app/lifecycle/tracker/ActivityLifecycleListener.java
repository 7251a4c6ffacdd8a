/*
 * Receives application activity lifecycle callbacks and routes them by the mode fixed at
 * construction. In mode 0, create, start, resume, pause, stop and destroy are each recorded for
 * the activity as an ActivityState through ViewLifecycleTracker.updateActivityState. In any other
 * mode only pause and resume reach each ViewEventListener in TrackingRegistry.trackers, in list
 * order. Create and destroy do nothing there beyond the null check, and start and stop make no
 * tracker call. Saving instance state goes to ActivityStateSaver the same way in both modes.
 */
package app.lifecycle.tracker;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import profile.installer.ActivityStateSaver;
import app.interaction.tracking.TrackingRegistry;
import app.interaction.tracking.ViewEventListener;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Set once by the constructor. 0 selects state recording and any other value selects
     * forwarding to trackers. Because it is final, one instance never switches, so getting both
     * behaviours takes two instances.
     */
    public final int mode;

    public ActivityLifecycleListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // In modes other than 0, creation is only null-checked and otherwise ignored.
        switch (this.mode) {
            case 0:
                // Throws if the framework passes a null activity, before anything is recorded.
                Intrinsics.checkNotNullParameter(activity, "activity");
                ViewLifecycleTracker.updateActivityState(activity, ActivityState.CREATED);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ViewLifecycleTracker.updateActivityState(activity, ActivityState.DESTROYED);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ViewLifecycleTracker.updateActivityState(activity, ActivityState.PAUSED);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // The size is read once before the loop, so indices up to that size are read. The
                // list must not shrink while trackers are being called.
                ArrayList arrayList = TrackingRegistry.trackers;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((ViewEventListener) arrayList.get(i)).onActivityPaused(activity);
                }
                return;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ViewLifecycleTracker.updateActivityState(activity, ActivityState.RESUMED);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ArrayList arrayList = TrackingRegistry.trackers;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((ViewEventListener) arrayList.get(i)).onActivityResumed(activity);
                }
                return;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Both branches make the same call, so the mode has no effect here. Unlike the other
        // callbacks, neither the activity nor the bundle is null-checked first.
        switch (this.mode) {
            case 0:
                ActivityStateSaver.saveState(activity, bundle);
                return;
            default:
                ActivityStateSaver.saveState(activity, bundle);
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ViewLifecycleTracker.updateActivityState(activity, ActivityState.STARTED);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // No tracker method is called for start. Each element is only touched, so a null
                // entry in the list would throw.
                ArrayList arrayList = TrackingRegistry.trackers;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((ViewEventListener) arrayList.get(i)).getClass();
                }
                return;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Mode 0 records STOPPED. In other modes the stop loop, like the start loop, calls
                // no tracker method.
                ViewLifecycleTracker.updateActivityState(activity, ActivityState.STOPPED);
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ArrayList arrayList = TrackingRegistry.trackers;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    ((ViewEventListener) arrayList.get(i)).getClass();
                }
                return;
        }
    }
}
