/*
 * Forwards each Window.Callback call unchanged to one callback fixed at construction. With no
 * delegate, boolean calls return false, calls that return a view or an action mode return null,
 * and void calls do nothing. A subclass can therefore call super for anything it does not handle
 * itself, and the wrapped window keeps its behavior.
 */
package app.lifecycle.tracker;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * Window.Callback that hands every call on to the wrapped callback; with none, events are not
 * handled and nothing else happens. Subclasses override the calls they watch.
 */
public class WindowCallbackDelegate implements Window.Callback {
    /**
     * Null is allowed, and every method checks it before forwarding; it never changes after
     * construction.
     */
    public final Window.Callback delegate;

    public WindowCallbackDelegate(final Window.Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // The && short-circuits: with no delegate the key event is reported as not consumed, and
        // otherwise the delegate's own result is returned.
        return delegate != null && delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(final KeyEvent event) {
        return delegate != null && delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) {
        // Touch events take the same path as keys: the result says whether the delegate consumed
        // the event.
        return delegate != null && delegate.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(final MotionEvent event) {
        return delegate != null && delegate.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(final MotionEvent event) {
        return delegate != null && delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {
        return delegate != null && delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(final int featureId) {
        // Without a delegate no panel view is supplied, so null is returned rather than a made-up
        // view.
        return delegate != null ? delegate.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(final int featureId, final Menu menu) {
        // False here means no menu was created for the panel, so the panel is not shown.
        return delegate != null && delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
        return delegate != null && delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(final int featureId, final Menu menu) {
        return delegate != null && delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(final int featureId, final MenuItem item) {
        return delegate != null && delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(final WindowManager.LayoutParams attrs) {
        // Void callbacks only notify, so dropping them when there is no delegate loses nothing
        // that a caller reads back.
        if (delegate != null) delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        if (delegate != null) delegate.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        if (delegate != null) delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        if (delegate != null) delegate.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (delegate != null) delegate.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(final int featureId, final Menu menu) {
        if (delegate != null) delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        // Each overload forwards to the matching overload of the delegate, not to the other one,
        // so the delegate decides how the two relate.
        return delegate != null && delegate.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(final SearchEvent event) {
        return delegate != null && delegate.onSearchRequested(event);
    }

    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
        // Null means this callback starts no action mode of its own.
        return delegate != null ? delegate.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int type) {
        // The type argument is passed through unchanged, so floating and primary action modes
        // reach the delegate as they were asked for.
        return delegate != null ? delegate.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(final ActionMode mode) {
        if (delegate != null) delegate.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(final ActionMode mode) {
        if (delegate != null) delegate.onActionModeFinished(mode);
    }

    @Override
    public void onProvideKeyboardShortcuts(final List<KeyboardShortcutGroup> data, final Menu menu, final int deviceId) {
        if (delegate != null) delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(final boolean hasCapture) {
        if (delegate != null) delegate.onPointerCaptureChanged(hasCapture);
    }
}
