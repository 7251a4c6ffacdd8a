package app.core;

import coroutines.ContextItem;
import coroutines.ContextKey;
import coroutines.Resumption;
import functions.OneArgFunction;

/**
 * Every element shares one key, so a context holds at most one of them.
 */
public interface ContextElement extends ContextItem {
    int defaultOrder = 0;

    @Override
    default ContextKey getKey() {
        return FrameClockKeys.KEY;
    }

    Object process(OneArgFunction onFrame, Resumption context);
}
