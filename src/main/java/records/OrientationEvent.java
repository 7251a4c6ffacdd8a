/*
 * An immutable record of an orientation change whose three fields are set once by the constructor.
 */
package records;

/**
 * A new screen orientation: 1 portrait, 2 landscape.
 */
public final class OrientationEvent {
    public final int id;
    public final long timestamp;
    /**
     * The orientation is kept as a plain int code, not an enum.
     */
    public final int orientation;

    public OrientationEvent(final int id, final long timestamp, final int orientation) {
        this.id = id;
        this.timestamp = timestamp;
        this.orientation = orientation;
    }
}
