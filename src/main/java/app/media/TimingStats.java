package app.media;

/**
 * Launch timing figures: total time, number of launches, the delay until the first window focus,
 * and a summary text.
 */
public final class TimingStats {
    public long totalTime;
    public long launchCount;
    public long focusDelay;
    public String summary;
}
