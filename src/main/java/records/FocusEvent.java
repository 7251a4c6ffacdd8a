package records;

/**
 * The id of the view that gained focus, or View.NO_ID when none did.
 */
public final class FocusEvent {
    public final int id;
    public final long timestamp;
    public final int viewId;

    public FocusEvent(final int id, final long timestamp, final int viewId) {
        this.id = id;
        this.timestamp = timestamp;
        this.viewId = viewId;
    }
}
