package app.media;

import app.callbacks.TouchCallback;
import app.gesture.TouchTarget;

/** Hands the outcome of a touched-view search, a target or null, to its callback. */
public final class TargetResultHandler {
    public final TouchCallback callback;

    public TargetResultHandler(TouchCallback callback) {
        this.callback = callback;
    }

    public final void invoke(TouchTarget target) {
        callback.invoke(target);
    }
}
