package app.media;

import app.touch.ScreenTracker;

/**
 * The session's state as the controller keeps it: its state code (1 disabled, 2 reset, 3
 * stopped or failed), whether it started and records, the file waiting to be finished, and the
 * user it belongs to.
 */
public final class RecordingState {
    public volatile int state;
    public volatile boolean started;
    public volatile boolean recording;
    public volatile boolean cancelled;
    /** Set once the app said no further session may start in this process. */
    public volatile boolean multiSessionDisabled;
    public volatile Object pendingFile;
    /** The activity being recorded; touches are forwarded only while there is one. */
    public volatile Object current;
    public ScreenTracker screenTracker;
    public User user = new User();

    /** Whom the session belongs to. */
    public static final class User {
        public Object id;
    }
}
