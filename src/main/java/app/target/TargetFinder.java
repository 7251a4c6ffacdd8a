package app.target;

import app.inspect.ViewInspector;

/** Finds what a gesture touched; inspector reads the touched view. */
public final class TargetFinder {
    public final ViewInspector inspector;

    public TargetFinder(ViewInspector inspector) {
        this.inspector = inspector;
    }
}
