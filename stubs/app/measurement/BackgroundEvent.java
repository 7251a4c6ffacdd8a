// Stand-in for Play-services measurement's app-backgrounded task: its session, elapsed time and wall time.
package app.measurement;

public class BackgroundEvent {
    /** The session the event belongs to; tracker is its session tracker. */
    public static final class Session {
        public final Object tracker;

        public Session(Object tracker) {
            this.tracker = tracker;
        }
    }

    public final Session session;
    public final long elapsedTime;
    public final long timestampMillis;

    public BackgroundEvent(Session session, long elapsedTime, long timestampMillis) {
        this.session = session;
        this.elapsedTime = elapsedTime;
        this.timestampMillis = timestampMillis;
    }
}
