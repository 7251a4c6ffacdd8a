/*
 * Registers the Material components internal FlowLayout class, resolved by name, with only the
 * base view handling.
 */
package app.render;

import viewtypes.ViewTypeBase;
import app.util.ActivityRootViewFinder;

public class FlowLayoutType extends ViewTypeBase {
    public final Class viewClass = ActivityRootViewFinder.classForName("com.google.android.material.internal.FlowLayout");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
