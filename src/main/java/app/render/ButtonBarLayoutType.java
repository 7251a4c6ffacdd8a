/*
 * Maps the platform's internal ButtonBarLayout class, looked up by name, onto the LinearLayout
 * handling.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class ButtonBarLayoutType extends LinearLayoutType {
    public final Class viewClass = ActivityRootViewFinder.classForName("com.android.internal.widget.ButtonBarLayout");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
