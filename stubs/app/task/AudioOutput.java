// Stand-in for ExoPlayer's DefaultAudioSink statics: the shared release executor and its count.
package app.task;

import java.util.concurrent.ExecutorService;

/** The executor that releases audio tracks, shared while releases are pending. */
public final class AudioOutput {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioOutput() {
    }
}
