/*
 * Matches ScrimInsetsFrameLayout, resolved by name. getViewClass stays overridable so that
 * subclasses such as NavigationViewRule can match another class.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public class ScrimInsetsRule extends ViewRule93 {
    public final Class scrimInsetsClass = ActivityRootViewFinder.classForName("com.google.android.material.internal.ScrimInsetsFrameLayout");

    @Override // viewtypes.ViewType
    public Class getViewClass() {
        return this.scrimInsetsClass;
    }
}
