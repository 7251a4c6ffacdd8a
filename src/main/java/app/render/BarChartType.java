/*
 * Registers a chart library's bar chart class, resolved by name, with base view handling plus a
 * fixed scroll axis.
 */
package app.render;

import android.view.View;

import viewtypes.ViewTypeBase;
import app.util.ActivityRootViewFinder;
import kotlin.jvm.internal.Intrinsics;

public class BarChartType extends ViewTypeBase {
    public final Class viewClass = ActivityRootViewFinder.classForName("com.github.mikephil.charting.charts.BarChart");

    @Override
    public final int getScrollAxis(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Returns 2 for every chart, where the seek bar and scroll types return 1.
        return 2;
    }

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
