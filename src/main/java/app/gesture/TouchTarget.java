package app.gesture;

import android.graphics.Rect;

import org.json.JSONArray;

/** The view a gesture landed on: id, resource and class names, bounds, layer and class chain. */
public final class TouchTarget {
    public final int id;
    public final String resourceName;
    public final Rect bounds;
    public final Integer layer;
    public final String className;
    public final TrackedView trackedView;
    public final JSONArray hierarchy;
    public String viewName = "";
    public int position;
    public String eventName = "";
    /** The text or content description shown by the view, filled by ViewInspector.applyDetails. */
    public String text = "";

    public TouchTarget(int id, String resourceName, Rect bounds, Integer layer, String className, TrackedView trackedView, JSONArray hierarchy) {
        this.id = id;
        this.resourceName = resourceName;
        this.bounds = bounds;
        this.layer = layer;
        this.className = className;
        this.trackedView = trackedView;
        this.hierarchy = hierarchy;
    }

    public final void setViewName(String viewName) {
        this.viewName = viewName;
    }
}
