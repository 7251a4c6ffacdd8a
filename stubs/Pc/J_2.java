// Stand-in for kotlinx.coroutines' Dispatchers under its shrunk name: b hands on to Dispatchers.IO.
package Pc;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The shared dispatchers. */
public final class J_2 {
    /** Dispatchers.IO. */
    public static final Vc.d_2 b = new Vc.d_2() {
        private final CoroutineDispatcher io = Dispatchers.getIO();

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            io.dispatch(context, block);
        }

        @Override
        public String toString() {
            return io.toString();
        }
    };

    private J_2() {
    }
}
