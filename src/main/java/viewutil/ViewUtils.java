package viewutil;

import android.view.View;

/**
 * Visibility test for views.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** True when the view and all its ancestors are visible and it is attached to a window. */
    public static boolean isShown(View view) {
        return view.isShown();
    }
}
