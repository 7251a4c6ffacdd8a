/*
 * Registers the Jetpack Compose host view class, found by name, with only the base view handling.
 */
package app.render;

import viewtypes.ViewTypeBase;
import app.util.ActivityRootViewFinder;

public final class ComposeViewType extends ViewTypeBase {
    public final Class viewClass = ActivityRootViewFinder.classForName("androidx.compose.ui.platform.ComposeView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
