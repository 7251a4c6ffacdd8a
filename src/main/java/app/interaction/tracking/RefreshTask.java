/*
 * Runnable that the tracker posts to its main-thread handler so refreshOverlayPosition runs again
 * on its owner after the current message.
 */
package app.interaction.tracking;

public final class RefreshTask implements Runnable {
    public final int refreshMode;
    public final OverlayRectTracker owner;

    public RefreshTask(final OverlayRectTracker owner, final int refreshMode) {
        this.refreshMode = refreshMode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.refreshOverlayPosition();
    }
}
