// Stand-in for Kotlin's CoroutineContext under another name.
package context;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.CoroutineContext. */
public interface ExecutionContext extends CoroutineContext {
}
