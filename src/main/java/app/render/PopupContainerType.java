package app.render;

import lookup.ActivityRootViewFinder;

/**
 * View type for the popup window's inner container, with the class looked up by name.
 */
public final class PopupContainerType extends GroupViewType {
    public final Class viewClass = ActivityRootViewFinder.findClass("android.widget.PopupWindow$PopupViewContainer");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
