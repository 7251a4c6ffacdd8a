// Stand-in for kotlinx.coroutines' Dispatchers under another name: computation is Dispatchers.Default.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The shared dispatchers. */
public final class DispatcherPool {
    public static final CoroutineDispatcher computation = Dispatchers.getDefault();

    private DispatcherPool() {
    }
}
