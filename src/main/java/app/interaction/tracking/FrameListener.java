package app.interaction.tracking;

/**
 * Listens for root views on behalf of the trackers; root attach and detach reach the trackers once
 * for each registered listener.
 */
public final class FrameListener {
}
