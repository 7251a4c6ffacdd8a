package app.media;

/**
 * State of a timer: when it started, whether and when a run is scheduled, and the time elapsed
 * at the last reset.
 */
public final class TimerState {
    public long startTime;
    public long scheduledAt;
    public boolean scheduled;
    public long elapsed;
}
