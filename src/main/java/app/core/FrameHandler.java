package app.core;

import checks.NullChecks;
import coroutines.Resumption;
import functions.OneArgFunction;
import jobs.CancellableResumption;

/**
 * Holds a frame callback together with its continuation. onFrame must not be null.
 */
public final class FrameHandler {

    public final Resumption context;
    public final OneArgFunction onFrame;

    public FrameHandler(OneArgFunction onFrame, CancellableResumption continuation) {
        NullChecks.checkParameter("onFrame", onFrame);
        this.onFrame = onFrame;
        this.context = continuation;
    }
}
