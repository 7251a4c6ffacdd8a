package app.media;

/**
 * LaunchTimer holds the launch start time and the collected timing stats.
 */
public final class LaunchTimer {

    public boolean reported;
    /**
     * Must be set before focus arrives; left at 0, the focus delay counts from the epoch.
     */
    public long startTime;
    public final TimingStats stats;
    public boolean enabled;

    public LaunchTimer() {
        TimingStats timingStats = new TimingStats();
        timingStats.totalTime = 0L;
        timingStats.launchCount = 0L;
        timingStats.focusDelay = 0L;
        timingStats.summary = "";
        this.stats = timingStats;
        this.enabled = true;
    }

    public TimingStats getStats() { return stats; }

}
