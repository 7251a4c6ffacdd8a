// Stand-in for kotlinx.coroutines' main dispatcher loader under its shrunk name: a runs blocks on Android's main looper.
package Uc;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;

/** Holds the main dispatcher. */
public final class s_2 {
    /** Dispatchers.Main: posts to the main looper, or runs at once when already on it. */
    public static final MainCoroutineDispatcher a = new MainCoroutineDispatcher() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /** It already runs a block at once on the main thread. */
        @Override
        public MainCoroutineDispatcher getImmediate() {
            return this;
        }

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
