/*
 * Applies the LinearLayout handling to the Material AppBarLayout class, found by name when the
 * type is constructed.
 */
package app.render;

import android.view.View;

import java.util.ArrayList;

import app.util.ActivityRootViewFinder;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarLayoutType extends LinearLayoutType {
    public final Class viewClass = ActivityRootViewFinder.classForName("com.google.android.material.appbar.AppBarLayout");

    @Override
    public final void collectChildren(View view, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Adds only a null check on view; collecting the children is left entirely to
        // LinearLayoutType.
        super.collectChildren(view, arrayList);
    }

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
