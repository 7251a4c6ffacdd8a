// Stand-in for kotlinx.coroutines' CoroutineDispatcher under its shrunk name.
package Vc;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines.CoroutineDispatcher. */
public abstract class d_2 extends CoroutineDispatcher {
}
