/*
 * Wraps a Window.Callback and forwards window events to it, so the window keeps its usual
 * behaviour while touch events are first passed to ScreenTracker. Most methods hand the call
 * straight to the delegate. Key, touch and menu-selection dispatch catch and print exceptions and
 * fall back to false, so a failure in the tracker or the delegate does not escape into the
 * window's event handling. Four callbacks are not forwarded: pointer capture and keyboard
 * shortcuts do nothing, and the SearchEvent and typed action-mode overloads return false and null.
 */
package app.media;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.touch.ScreenTracker;

import java.util.List;

public final class WindowCallbackWrapper implements Window.Callback {
    public final Window.Callback delegate;
    public final ScreenTracker screenTracker;

    public WindowCallbackWrapper(Window.Callback delegate, ScreenTracker screenTracker) {
        this.delegate = delegate;
        this.screenTracker = screenTracker;
    }

    /**
     * Passes straight through, so a null delegate throws here, unlike the key and touch paths.
     */
    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        try {
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                keyEvent.getKeyCode();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // A null delegate gives false instead of a NullPointerException, and an exception from the
        // delegate is printed and also reported as not handled.
        try {
            Window.Callback callback = delegate;
            if (callback != null) {
                return callback.dispatchKeyEvent(keyEvent);
            }
            return false;
        } catch (Exception e3) {
            e3.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // forwardTouchEvent is static, so the field is only checked for null, which decides
            // whether touches reach the tracker at all; when they do, it is always before the
            // delegate sees them.
            if (screenTracker != null) {
                ScreenTracker.forwardTouchEvent(event);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Starts as false so a throwing or null delegate reports the touch as not consumed.
        boolean result = false;
        try {
            result = delegate.dispatchTouchEvent(event);
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return result;
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public final void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem menuItem) {
        // Same fallback as touch: an exception from the delegate is printed and the selection is
        // reported as not handled.
        boolean result = false;
        try {
            result = delegate.onMenuItemSelected(featureId, menuItem);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return result;
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    /**
     * Empty body: the delegate never learns of pointer capture changes.
     */
    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        return delegate.onPreparePanel(featureId, view, menu);
    }

    /**
     * Keyboard shortcut requests are dropped and the list is left unchanged.
     */
    @Override
    public final void onProvideKeyboardShortcuts(List list, Menu menu, int i2) {
    }

    @Override
    public final boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    /**
     * Unlike the no-argument overload above, this one never reaches the delegate and reports the
     * search as not started.
     */
    @Override
    public final boolean onSearchRequested(SearchEvent event) {
        return false;
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    /**
     * Returning null leaves starting the action mode to the system, and the delegate is never
     * asked.
     */
    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }
}
