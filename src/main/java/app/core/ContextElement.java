/*
 * A coroutine context element keyed by FrameClockKeys.KEY, so a context holds at most one.
 * Implementers run onFrame through process with a continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.jvm.functions.Function1;

public interface ContextElement extends Element {
    int defaultOrder = 0;

    @Override
    default Key getKey() {
        return FrameClockKeys.KEY;
    }

    Object process(Function1 onFrame, Continuation continuation);
}
