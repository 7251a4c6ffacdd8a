/*
 * Matches ActionMenuView, whose class is looked up by name for each new instance. extract keeps
 * the first matching rule, so this rule applies only if it is reached before the
 * LinearLayoutCompatRule entry.
 */
package app.render;

import app.util.ActivityRootViewFinder;

/**
 * Gives ActionMenuView and its subclasses LinearLayoutCompatRule's handling.
 */
public final class ActionMenuViewRule extends LinearLayoutCompatRule {
    public final Class actionMenuViewClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.ActionMenuView");

    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return this.actionMenuViewClass;
    }
}
