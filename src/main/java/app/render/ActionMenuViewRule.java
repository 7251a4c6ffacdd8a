package app.render;

import app.util.ActivityRootViewFinder;

/**
 * Gives ActionMenuView and its subclasses ViewRule62's handling.
 */
public final class ActionMenuViewRule extends ViewRule62 {
    public final Class actionMenuViewClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.ActionMenuView");

    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return this.actionMenuViewClass;
    }
}
