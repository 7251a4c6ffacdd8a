// Stand-in for kotlinx.coroutines' CoroutineScope under another name.
package jobs;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope. */
public interface TaskScope extends CoroutineScope {
}
