/*
 * Applies LinearLayout handling to AppCompat's ListMenuItemView, whose class is looked up by name
 * per instance.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class ListMenuItemViewType extends LinearLayoutType {
    public final Class viewClass = ActivityRootViewFinder.classForName("androidx.appcompat.view.menu.ListMenuItemView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
