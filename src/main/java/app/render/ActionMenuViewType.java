/*
 * Binds the LinearLayout handling to the framework ActionMenuView class, looked up by name.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class ActionMenuViewType extends LinearLayoutType {
    public final Class viewClass = ActivityRootViewFinder.classForName("android.widget.ActionMenuView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
