// Stand-in for Firebase In-App Messaging's SwipeDismissTouchListener: a touch listener on the message view.
package app.overlay;

import android.view.MotionEvent;
import android.view.View;
import app.events.DismissCallback;

/** Plain: swipes are not tracked here, so touches pass on to the view. */
public class SwipeTouchListener implements View.OnTouchListener {
    public final View view;
    public final DismissCallback callback;

    public SwipeTouchListener(View view, DismissCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
