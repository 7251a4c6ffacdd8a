/*
 * Holds one Android Paint in a final field, set once at construction.
 */
package app.paint;

import android.graphics.Paint;

public final class PaintHolder {

    public final Paint paint;

    public PaintHolder(Paint paint) {
        this.paint = paint;
    }

}
