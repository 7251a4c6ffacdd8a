// Stand-in for Kotlin's COROUTINE_SUSPENDED marker.
package intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The value a suspending call returns when it suspends. */
public final class SuspendState {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendState() {
    }
}
