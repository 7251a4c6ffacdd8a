/*
 * Gives AppCompatSpinner views SpinnerType's handling by returning that class, looked up by name,
 * as the class to match.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class AppCompatSpinnerRule extends SpinnerType {
    public final Class appCompatSpinnerClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.AppCompatSpinner");

    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return this.appCompatSpinnerClass;
    }
}
