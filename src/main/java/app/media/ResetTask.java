/*
 * Runnable that clears the owner's schedule and records the milliseconds elapsed since its
 * startTime.
 */
package app.media;

public final class ResetTask implements Runnable {
    public final TimerState owner;

    public ResetTask(TimerState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.scheduledAt = 0L;
        owner.scheduled = false;
        owner.elapsed = System.currentTimeMillis() - owner.startTime;
    }
}
