package app.callbacks;

import app.gesture.GestureEvent;
import app.gesture.TouchTarget;
import app.media.TimelineData;
import app.media.TouchGestureListener;

/**
 * Receives the result of a touched-view search and stores it as the gesture's target. The gesture
 * is already filed under timelineData by the listener.
 */
public final class TouchCallback implements kotlin.jvm.functions.Function1 {
    public final TouchGestureListener listener;
    public final GestureEvent gesture;
    public final TimelineData timelineData;
    public final int kind;

    public TouchCallback(TouchGestureListener listener, GestureEvent gesture, TimelineData timelineData, int kind) {
        this.listener = listener;
        this.gesture = gesture;
        this.timelineData = timelineData;
        this.kind = kind;
    }

    /** A null result leaves the gesture without a target. */
    @Override
    public final Object invoke(Object target) {
        gesture.target = (TouchTarget) target;
        return kotlin.Unit.INSTANCE;
    }
}
