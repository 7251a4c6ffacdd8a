/*
 * Handles AndroidX NestedScrollView, resolved by name, by supplying its current scroll position
 * and a fixed scroll axis.
 */
package app.render;

import android.graphics.Point;
import android.view.View;

import viewtypes.ViewTypeBase;
import app.util.ActivityRootViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollViewType extends ViewTypeBase {
    public final Class viewClass = ActivityRootViewFinder.classForName("androidx.core.widget.NestedScrollView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }

    @Override
    public final Point getScrollOffset(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The offset is the view's own scroll position, e.g. scrolled 300 pixels down gives (0,
        // 300).
        return new Point(view.getScrollX(), view.getScrollY());
    }

    @Override
    public final int getScrollAxis(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Returns 1 for every view, like the coordinator and seek bar types.
        return 1;
    }
}
