// Stand-in for Firebase In-App Messaging's swipe listener that also moves a window narrower than the screen.
package app.overlay;

import android.view.View;
import android.view.WindowManager;
import app.events.DismissCallback;
import app.ui.InAppBinding;

public class WindowSwipeTouchListener extends SwipeTouchListener {
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final InAppBinding binding;

    public WindowSwipeTouchListener(View view, DismissCallback callback, WindowManager.LayoutParams params,
            WindowManager windowManager, InAppBinding binding) {
        super(view, callback);
        this.params = params;
        this.windowManager = windowManager;
        this.binding = binding;
    }
}
