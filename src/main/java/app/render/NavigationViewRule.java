/*
 * Narrows ScrimInsetsRule to NavigationView, looked up by name. Each instance also resolves the
 * inherited ScrimInsetsFrameLayout field when it is built.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class NavigationViewRule extends ScrimInsetsRule {
    public final Class navigationViewClass = ActivityRootViewFinder.classForName("com.google.android.material.navigation.NavigationView");

    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return this.navigationViewClass;
    }
}
