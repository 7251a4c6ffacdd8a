package observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of the process lifecycle: tells callback true when the app comes to the foreground and
 * false when it goes to the background.
 */
public final class LifecycleCallbackObserver implements androidx.lifecycle.K_2.Observer {
    public final Function1<Boolean, Unit> callback;

    public LifecycleCallbackObserver(final Function1<Boolean, Unit> callback) {
        this.callback = callback;
    }

    public void onStart() {
        callback.invoke(true);
    }

    public void onStop() {
        callback.invoke(false);
    }
}
