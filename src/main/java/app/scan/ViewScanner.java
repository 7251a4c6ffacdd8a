package app.scan;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

import app.capture.CaptureSettings;
import app.gesture.TrackedView;
import app.media.SessionClock;
import app.tracking.ActivityTracker;

/**
 * Records the windows that touches can land on: the root views of the last capture, or the
 * current activity's decor view when the capture saw none; in each, the view under the touch.
 */
public final class ViewScanner {
    /** The windows found by the last scan, bottom first, each by the view under the touch. */
    public static ArrayList trackedViews = new ArrayList();
    /** Where the last touch went down, in screen pixels; the gesture detector notes it. */
    public static Point touchPoint;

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
            View touched = touchedView(root);
            Rect bounds = new Rect();
            touched.getGlobalVisibleRect(bounds);
            Integer layer = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? ((WindowManager.LayoutParams) root.getLayoutParams()).type : i;
            String name = activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() == root
                    ? activity.getClass().getSimpleName() : root.getClass().getSimpleName();
            found.add(new TrackedView(touched, bounds, layer, name, found.size(), now));
        }
        trackedViews = found;
    }

    /** The topmost shown view at touchPoint inside view, searched down through its children; else view. */
    private static View touchedView(View view) {
        if (touchPoint != null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int[] at = new int[2];
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                child.getLocationOnScreen(at);
                if (child.getVisibility() == View.VISIBLE
                        && new Rect(at[0], at[1], at[0] + child.getWidth(), at[1] + child.getHeight()).contains(touchPoint.x, touchPoint.y)) {
                    return touchedView(child);
                }
            }
        }
        return view;
    }
}
