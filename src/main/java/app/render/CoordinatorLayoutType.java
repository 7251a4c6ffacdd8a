/*
 * Registers AndroidX CoordinatorLayout, resolved by name, with base view handling and a fixed
 * scroll axis.
 */
package app.render;

import android.view.View;

import viewtypes.ViewTypeBase;
import app.util.ActivityRootViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinatorLayoutType extends ViewTypeBase {
    public final Class viewClass = ActivityRootViewFinder.classForName("androidx.coordinatorlayout.widget.CoordinatorLayout");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }

    @Override
    public final int getScrollAxis(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Returns 1 for every view, the same value as the seek bar and nested scroll types.
        return 1;
    }
}
