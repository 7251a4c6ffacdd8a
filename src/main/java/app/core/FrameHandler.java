/*
 * Pairs an onFrame callback with the cancellable continuation waiting on it. Only the callback is
 * checked for null; the continuation is stored as given.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;

public final class FrameHandler {

    public final Continuation continuation;
    public final Function1 onFrame;

    public FrameHandler(Function1 onFrame, CancellableContinuation continuation) {
        Intrinsics.checkNotNullParameter(onFrame, "onFrame");
        this.onFrame = onFrame;
        this.continuation = continuation;
    }
}
