package app.media;

import app.touch.ScreenTracker;

/** The batch of the session's screens on its way to upload: its state, factory and store. */
public final class BatchState {
    public final RecordingState recordingState;
    public final ScreenTracker factory;
    public final SessionStore sessionStore;

    public BatchState(RecordingState recordingState, ScreenTracker factory, SessionStore sessionStore) {
        this.recordingState = recordingState;
        this.factory = factory;
        this.sessionStore = sessionStore;
    }
}
