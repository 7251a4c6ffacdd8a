/*
 * Treats PopupWindow's nested popup container view class, resolved by name, as a plain view group.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class PopupContainerType extends GroupViewType {
    public final Class viewClass = ActivityRootViewFinder.classForName("android.widget.PopupWindow$PopupViewContainer");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
