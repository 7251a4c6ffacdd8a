package records;

/**
 * A hardware key release: kind 1 is back, 2 volume down, 3 volume up.
 */
public final class ActionEvent {
    public final int id;
    public final long timestamp;
    public final int kind;

    public ActionEvent(final int id, final long timestamp, final int kind) {
        this.id = id;
        this.timestamp = timestamp;
        this.kind = kind;
    }
}
