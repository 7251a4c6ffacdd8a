package app.render;

import app.util.ActivityRootViewFinder;

/**
 * Rule for AppCompat's LinearLayoutCompat and its subclasses that no earlier rule takes.
 */
public class LinearLayoutCompatRule extends LinearLayoutType {
    public final Class linearLayoutCompatClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.LinearLayoutCompat");

    @Override
    public Class getViewClass() {
        return this.linearLayoutCompatClass;
    }
}
