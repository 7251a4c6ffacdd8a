/*
 * Base for the trackers that react to window, activity and input events. Every hook is a no-op
 * that only rejects null arguments, so a subclass overrides just the events it needs.
 * KeyEventTracker, for example, overrides onKeyEvent, and OverlayRectTracker overrides root-view
 * attach and detach.
 */
package app.interaction.tracking;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import snapshot.FrameSnapshot;

public abstract class ViewEventListener {
    /**
     * Logger that subclasses pass to EventLog.record.
     */
    public final InteractionLogger logger;

    public ViewEventListener(final InteractionLogger logger) {
        this.logger = logger;
    }

    public void onFrameUpdate(final FrameSnapshot frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    public void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onRootViewAttached(final View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }

    public void onKeyEvent(final View rootView, final KeyEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void onGenericMotionEvent(final View rootView, final MotionEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * target is not null-checked, so overrides must allow a null target.
     */
    public void onFocusedTouchEvent(final View rootView, final View target, final MotionEvent event) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        Intrinsics.checkNotNullParameter(event, "event");
    }

    public void onActivityPaused(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onRootViewDetached(final View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
    }
}
