// Stand-in for kotlinx.coroutines' MainCoroutineDispatcher under its shrunk name.
package Pc;

/** A dispatcher of the main thread. */
public abstract class q0_2 extends Vc.d_2 {
}
