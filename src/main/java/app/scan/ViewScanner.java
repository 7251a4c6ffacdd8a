package app.scan;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import app.capture.CaptureSettings;
import app.gesture.TrackedView;
import app.media.SessionClock;
import app.tracking.ActivityTracker;

/**
 * Records the windows that touches can land on: the root views of the last capture, or the
 * current activity's decor view when the capture saw none.
 */
public final class ViewScanner {
    /** The windows found by the last scan, bottom first. */
    public static ArrayList trackedViews = new ArrayList();

    public final CaptureSettings settings;
    /** When set, windows that are not shown are left out. */
    public final boolean visibleOnly;

    public ViewScanner(CaptureSettings settings, boolean visibleOnly) {
        this.settings = settings;
        this.visibleOnly = visibleOnly;
    }

    public final void scan() {
        ArrayList roots = new ArrayList(settings.rootViews);
        Activity activity = ActivityTracker.getCurrentActivity();
        if (roots.isEmpty() && activity != null && activity.getWindow() != null) {
            roots.add(activity.getWindow().getDecorView());
        }
        float now = ActivityTracker.secondsSince(SessionClock.startTime);
        ArrayList found = new ArrayList();
        for (int i = 0; i < roots.size(); i++) {
            View root = (View) roots.get(i);
            if (root == null || (visibleOnly && !root.isShown())) {
                continue;
            }
            Rect bounds = new Rect();
            root.getGlobalVisibleRect(bounds);
            Integer layer = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : i;
            String name = activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() == root
                    ? activity.getClass().getSimpleName() : root.getClass().getSimpleName();
            found.add(new TrackedView(root, bounds, layer, name, found.size(), now));
        }
        trackedViews = found;
    }
}
