// Stand-in for Kotlin's Continuation under another name.
package context;

import kotlin.coroutines.Continuation;

/** kotlin.coroutines.Continuation. */
public interface ContinuationHandle extends Continuation<Object> {
}
