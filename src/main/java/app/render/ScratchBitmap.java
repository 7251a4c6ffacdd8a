package app.render;

import android.graphics.Bitmap;

/**
 * The one-pixel scratch bitmap of BitmapBlur under a second name.
 */
public final class ScratchBitmap {
    public static final Bitmap bitmap = BitmapBlur.SCRATCH_BITMAP;
}
