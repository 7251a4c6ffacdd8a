package records;

import android.graphics.Rect;

/**
 * The screen rectangle that an overlay (the soft keyboard) covers, or null once it is gone.
 */
public final class OverlayRectEvent {
    public final int id;
    public final long timestamp;
    public final Rect rect;

    public OverlayRectEvent(final int id, final long timestamp, final Rect rect) {
        this.id = id;
        this.timestamp = timestamp;
        this.rect = rect;
    }
}
