package app.gesture;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;

/** The touched view of a window as the last scan saw it: bounds, the window's layer and name, position and scan time. */
public final class TrackedView {
    public final WeakReference viewRef;
    public final Rect bounds;
    public final Integer layer;
    public final String viewName;
    public final int position;
    /** Seconds since the session start at the scan. */
    public final float capturedAt;

    public TrackedView(View view, Rect bounds, Integer layer, String viewName, int position, float capturedAt) {
        this.viewRef = new WeakReference(view);
        this.bounds = bounds;
        this.layer = layer;
        this.viewName = viewName;
        this.position = position;
        this.capturedAt = capturedAt;
    }

    /** The view of the window that has focus is the one being touched. */
    public final boolean isActive() {
        View view = (View) viewRef.get();
        return view != null && view.hasWindowFocus();
    }
}
