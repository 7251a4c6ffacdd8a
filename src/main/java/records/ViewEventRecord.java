package records;

import java.util.List;

/**
 * An input event on a view: where, from which source, its input type (1 to 5), and the element
 * path of the view resolved in the latest frame (null without one).
 */
public final class ViewEventRecord {
    public final int id;
    public final long timestamp;
    public final int x;
    public final int y;
    public final int inputSource;
    public final int inputType;
    public final boolean viewHasElementId;
    public final List elements;
    public final boolean lastEventHasElementId;

    public ViewEventRecord(final int id, final long timestamp, final int x, final int y, final int inputSource,
            final int inputType, final boolean viewHasElementId, final List elements, final boolean lastEventHasElementId) {
        this.id = id;
        this.timestamp = timestamp;
        this.x = x;
        this.y = y;
        this.inputSource = inputSource;
        this.inputType = inputType;
        this.viewHasElementId = viewHasElementId;
        this.elements = elements;
        this.lastEventHasElementId = lastEventHasElementId;
    }
}
