package descriptors;

import android.graphics.Rect;

/**
 * Bounds a rule gives its view's node in place of the view's own, in view coordinates.
 */
public final class BoundsOverride {
    public final Rect rect;

    public BoundsOverride(Rect rect) {
        this.rect = rect;
    }
}
