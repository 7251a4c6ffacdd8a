package app.render;

import rootfinder.ActivityRootViewFinder;

/**
 * Gives ActionMenuView and its subclasses ViewRule62's handling.
 */
public final class ActionMenuViewRule extends ViewRule62 {
    public final Class actionMenuViewClass = ActivityRootViewFinder.loadClass("androidx.appcompat.widget.ActionMenuView");

    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return this.actionMenuViewClass;
    }
}
