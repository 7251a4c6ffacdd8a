// Stand-in for kotlinx.coroutines' startUndispatchedOrReturn: runs a suspending block in this thread.
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Starts a block at once; it returns the block's result or the suspended marker. */
public final class UndispatchedStart {
    private UndispatchedStart() {
    }

    @SuppressWarnings("unchecked")
    public static Object startUndispatched(Continuation<Object> completion, Object receiver, Function2 block) {
        return ((Function2<Object, Continuation<Object>, Object>) block).invoke(receiver, completion);
    }
}
