// Stand-in for Firebase In-App Messaging's FiamWindowManager: the binding on screen, and the insets of an activity's window.
package app.overlay;

import android.app.Activity;
import android.graphics.Rect;
import app.ui.InAppBinding;

public class MessageWindow {
    public InAppBinding current;

    /** The parts of the activity's window outside its visible display frame. */
    public static Rect insetsOf(Activity activity) {
        Rect visible = new Rect();
        android.view.View decor = activity.getWindow().getDecorView();
        decor.getWindowVisibleDisplayFrame(visible);
        return new Rect(visible.left, visible.top, decor.getWidth() - visible.right, decor.getHeight() - visible.bottom);
    }
}
