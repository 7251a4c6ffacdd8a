/*
 * Wraps a window callback and works in one of two modes. In mode 1 it reports window input to
 * trackers; in mode 0 it sends key and touch events back into a CallbackDecorFrameLayout's own
 * dispatch. The two-argument constructor sets mode 1 and the layout constructor sets mode 0, and
 * the mode never changes afterwards. In mode 1 each event is offered to every tracker in
 * TrackingRegistry.trackers unless the root view is ignored, and it is also passed to the
 * superclass.
 */
package app.lifecycle.tracker;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import touch.TouchTargetFinder;
import app.interaction.tracking.TrackingRegistry;
import app.interaction.tracking.ViewEventListener;
import util.IgnoredViews;

public final class ViewWindowCallback extends WindowCallbackDelegate {
    public final int mode;
    /**
     * In mode 0 this must be the CallbackDecorFrameLayout given to the constructor, since key and
     * touch dispatch cast it to that type.
     */
    public final View rootView;

    public ViewWindowCallback(View rootView, Window.Callback callback) {
        super(callback);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // Generic motion goes to the superclass in both modes; only mode 1 reports it to trackers
        // first.
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                View view2 = this.rootView;
                if (!IgnoredViews.isIgnored(view2)) {
                    ArrayList arrayList = TrackingRegistry.trackers;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewEventListener) arrayList.get(i)).onGenericMotionEvent(view2, motionEvent);
                    }
                }
                return super.dispatchGenericMotionEvent(motionEvent);
            default:
                return super.dispatchGenericMotionEvent(motionEvent);
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                // Calls FrameLayout's dispatch on the layout directly, so the event reaches its
                // children without passing through the layout's callback again.
                return CallbackDecorFrameLayout.dispatchKeyEventFromSuper((CallbackDecorFrameLayout) this.rootView, keyEvent);
            default:
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                View view = this.rootView;
                if (!IgnoredViews.isIgnored(view)) {
                    ArrayList arrayList = TrackingRegistry.trackers;
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewEventListener) arrayList.get(i)).onKeyEvent(view, keyEvent);
                    }
                }
                // Trackers see the key event before the superclass dispatches it, so they are not
                // told whether it was handled.
                return super.dispatchKeyEvent(keyEvent);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        View view;
        boolean handled;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                return CallbackDecorFrameLayout.dispatchTouchEventFromSuper((CallbackDecorFrameLayout) this.rootView, motionEvent);
            default:
                Intrinsics.checkNotNullParameter(motionEvent, "event");
                View view2 = this.rootView;
                // For an ignored root view, dispatch happens without any tracker call, not even
                // one with a null target.
                if (IgnoredViews.isIgnored(view2)) {
                    return super.dispatchTouchEvent(motionEvent);
                }
                // Some events need their target looked up before dispatch, others only after a handled dispatch.
                if (TouchTargetFinder.resolveTargetFirst(motionEvent)) {
                    view = TouchTargetFinder.findTouchTarget(view2);
                    boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
                    // If dispatch returns false, the target found before dispatch is discarded and
                    // trackers get null.
                    if (!dispatchTouchEvent) {
                        view = null;
                    }
                    handled = dispatchTouchEvent;
                } else {
                    boolean dispatchTouchEvent2 = super.dispatchTouchEvent(motionEvent);
                    // Here the target is looked up only after a handled dispatch. An unhandled
                    // event skips the lookup and yields null.
                    view = dispatchTouchEvent2 ? TouchTargetFinder.findTouchTarget(view2) : null;
                    handled = dispatchTouchEvent2;
                }
                ArrayList arrayList = TrackingRegistry.trackers;
                int size = arrayList.size();
                // Every tracker is called whether or not the event was handled. The returned value
                // is the dispatch result alone, so trackers cannot change it.
                for (int i = 0; i < size; i++) {
                    ((ViewEventListener) arrayList.get(i)).onFocusedTouchEvent(view2, view, motionEvent);
                }
                return handled;
        }
    }

    public ViewWindowCallback(CallbackDecorFrameLayout callbackDecorFrameLayout) {
        // No delegate is passed to the superclass, and in this mode key and touch events never
        // reach it.
        super(null);
        this.mode = 0;
        this.rootView = callbackDecorFrameLayout;
    }
}
