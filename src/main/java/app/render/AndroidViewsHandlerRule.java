/*
 * A view-group rule for the Compose AndroidViewsHandler class, which is looked up by name. Its
 * rank is fixed at 1 for every view.
 */
package app.render;

import android.view.View;

import app.util.ActivityRootViewFinder;
import kotlin.jvm.internal.Intrinsics;
import viewtypes.ViewGroupType;

public final class AndroidViewsHandlerRule extends ViewGroupType {
    public final Class androidViewsHandlerClass = ActivityRootViewFinder.classForName("androidx.compose.ui.platform.AndroidViewsHandler");

    @Override // viewtypes.ViewGroupType
    public final int getRank(View view) {
        // Rejects a null view before answering; the view itself never changes the result.
        Intrinsics.checkNotNullParameter(view, "view");
        return 1;
    }

    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return this.androidViewsHandlerClass;
    }
}
