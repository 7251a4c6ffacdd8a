/*
 * A FrameLayout that hands key and touch dispatch to an assigned Window.Callback instead of
 * dispatching them itself. The static helpers give outside code, such as ViewWindowCallback in
 * mode 0, a route back to FrameLayout's own dispatch. That lets a callback pass an event on to the
 * children without re-entering these overrides.
 */
package app.lifecycle.tracker;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDecorFrameLayout extends FrameLayout {
    /**
     * Both dispatch overrides read this without a null check, so it must be assigned before the
     * layout receives any key or touch event.
     */
    public Window.Callback callback;

    public CallbackDecorFrameLayout(Context context) {
        super(context);
    }

    public static final boolean dispatchKeyEventFromSuper(CallbackDecorFrameLayout layout, KeyEvent keyEvent) {
        return layout.superDispatchKeyEvent(keyEvent);
    }

    public static final boolean dispatchTouchEventFromSuper(CallbackDecorFrameLayout layout, MotionEvent motionEvent) {
        return layout.superDispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // The callback's result becomes this layout's result, so whether the event counts as
        // handled is decided entirely by the callback.
        return this.callback.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        return this.callback.dispatchTouchEvent(motionEvent);
    }

    // Reach FrameLayout's own dispatch, bypassing the callback overrides above.
    private boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }

    private boolean superDispatchTouchEvent(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }
}
