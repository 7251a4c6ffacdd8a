/*
 * Pairs a captured bitmap with the rotation value recorded alongside it.
 */
package app.media;

import android.graphics.Bitmap;

public final class ScreenshotFrame {
    public final Bitmap bitmap;
    public final int rotation;

    public ScreenshotFrame(int rotation, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }
}
