// Stand-in for androidx.core's ViewCompat statics: viewMap is its weak map of views.
package app.view;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap viewMap;

    private ViewSupport() {
    }
}
