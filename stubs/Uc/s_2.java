// Stand-in for kotlinx.coroutines' main dispatcher loader under its shrunk name: a runs blocks on Android's main looper.
package Uc;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;

/** Holds the main dispatcher. */
public final class s_2 {
    /** Dispatchers.Main: posts to the main looper, or runs at once when already on it. */
    public static final Pc.q0_2 a = new Pc.q0_2() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            return Looper.myLooper() != Looper.getMainLooper();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            handler.post(block);
        }

        @Override
        public String toString() {
            return "Dispatchers.Main";
        }
    };

    private s_2() {
    }
}
