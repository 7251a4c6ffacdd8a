package app.render;

import viewtypes.ViewTypeBase;
import lookup.ActivityRootViewFinder;

/**
 * View type for the flow layout class, looked up by name when constructed.
 */
public class FlowLayoutType extends ViewTypeBase {
    public final Class viewClass = ActivityRootViewFinder.findClass("com.google.android.material.internal.FlowLayout");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
