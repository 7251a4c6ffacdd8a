/*
 * Registers AppCompat's Toolbar class, resolved by name, with only the base view handling and no
 * overrides.
 */
package app.render;

import viewtypes.ViewTypeBase;
import app.util.ActivityRootViewFinder;

public final class ToolbarType extends ViewTypeBase {
    public final Class viewClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.Toolbar");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
