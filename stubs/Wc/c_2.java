// Stand-in for kotlinx.coroutines' CancellableContinuationWithOwner: holds the owner the lock is taken for.
package Wc;

public class c_2 {
    public final Object b;

    public c_2(Object owner) {
        this.b = owner;
    }
}
