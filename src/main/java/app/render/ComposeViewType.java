package app.render;

import viewtypes.ViewTypeBase;
import lookup.ActivityRootViewFinder;

/**
 * View type for the Compose host view, with the class looked up by name.
 */
public final class ComposeViewType extends ViewTypeBase {
    public final Class viewClass = ActivityRootViewFinder.findClass("androidx.compose.ui.platform.ComposeView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
