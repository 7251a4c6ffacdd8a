/*
 * Reacts to root views being attached to and detached from windows by notifying trackers, then
 * starting or stopping per-frame tracking of each view. On attach of an unfiltered view, the
 * owning activity is stored in a view tag. If ViewLifecycleTracker.notifyAttached then returns
 * true, a RootViewFrameCallback is created, kept in another tag and posted to the choreographer.
 * On detach those tags are cleared and that callback is removed. If an attach-listener list is
 * held, a detach is reported and the list emptied.
 */
package app.lifecycle.tracker;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.view.ActivityFinder;
import attach.ViewAttachCallback;
import kotlin.jvm.internal.Intrinsics;
import app.interaction.tracking.FrameListener;
import tracking.TrackingFilter;
import app.interaction.tracking.TrackingRegistry;
import app.interaction.tracking.ViewEventListener;
import util.IgnoredViews;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ViewAttachListener implements ViewAttachCallback {
    @Override
    public final void onViewAttached(View view) {
        boolean filtered;
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList arrayList = ViewLifecycleTracker.frameListeners;
        int size = arrayList.size();
        // Trackers are notified once per entry in frameListeners. With two frame listeners and
        // three trackers, onRootViewAttached runs six times; with no frame listeners it never
        // runs.
        for (int i = 0; i < size; i++) {
            ((FrameListener) arrayList.get(i)).getClass();
            if (!IgnoredViews.isIgnored(view)) {
                ArrayList arrayList2 = TrackingRegistry.trackers;
                int size2 = arrayList2.size();
                for (int j = 0; j < size2; j++) {
                    ((ViewEventListener) arrayList2.get(j)).onRootViewAttached(view);
                }
            }
        }
        // Popup and overflow panel roots are skipped while any filter is registered.
        ArrayList arrayList3 = ViewLifecycleTracker.filters;
        // With no filters registered, filtered stays false, so every root view, popups included,
        // is tagged and offered for tracking.
        if (!arrayList3.isEmpty()) {
            Iterator it = arrayList3.iterator();
            while (true) {
                if (!it.hasNext()) {
                    filtered = false;
                    break;
                }
                ((TrackingFilter) it.next()).getClass();
                if (view.getId() == R.id.appcompat_hint_popup || view.getId() == R.id.overflow_panel) {
                    filtered = true;
                } else {
                    filtered = false;
                }
                if (filtered) {
                    break;
                }
            }
        } else {
            filtered = false;
        }
        if (!filtered) {
            view.setTag(R.id.tracker_root_view_activity, ActivityFinder.findActivity(view));
            // The frame callback is set up only when notifyAttached returns true. Otherwise the
            // view keeps its activity tag but is not followed frame by frame.
            if (ViewLifecycleTracker.notifyAttached(view)) {
                RootViewFrameCallback rootViewFrameCallback = new RootViewFrameCallback(view);
                view.setTag(R.id.tracker_root_view_frame_callback, rootViewFrameCallback);
                ViewLifecycleTracker.choreographer.postFrameCallback(rootViewFrameCallback);
            }
        }
    }

    @Override
    public final void onViewDetached(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList arrayList = ViewLifecycleTracker.frameListeners;
        int size = arrayList.size();
        // As on attach, trackers hear of the detach once per frame listener, and not at all when
        // there are none.
        for (int i = 0; i < size; i++) {
            ((FrameListener) arrayList.get(i)).getClass();
            if (!IgnoredViews.isIgnored(view)) {
                ArrayList arrayList2 = TrackingRegistry.trackers;
                int size2 = arrayList2.size();
                for (int j = 0; j < size2; j++) {
                    ((ViewEventListener) arrayList2.get(j)).onRootViewDetached(view);
                }
            }
        }
        // Cleared before the frame-callback check, so it is removed even for views that never got
        // a callback.
        view.setTag(R.id.tracker_root_view_activity, null);
        Object tag = view.getTag(R.id.tracker_root_view_frame_callback);
        RootViewFrameCallback rootViewFrameCallback = null;
        // Views attached without a frame callback (filtered out, or notifyAttached returned false)
        // stop here. Their attach-listener tag is neither reported nor cleared.
        if (tag instanceof RootViewFrameCallback) {
            rootViewFrameCallback = (RootViewFrameCallback) tag;
            if (rootViewFrameCallback != null) {
                ViewLifecycleTracker.choreographer.removeFrameCallback(rootViewFrameCallback);
                view.setTag(R.id.tracker_root_view_frame_callback, null);
                Object tag2 = view.getTag(R.id.tracker_root_view_attach_listeners);
                List list = TypeIntrinsics.isMutableList(tag2) ? (List) tag2 : null;
                if (list != null) {
                    ViewLifecycleTracker.notifyDetached(view);
                    list.clear();
                    view.setTag(R.id.tracker_root_view_attach_listeners, null);
                    return;
                }
                return;
            }
            return;
        }
    }
}
