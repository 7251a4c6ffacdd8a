package app.render;

import android.graphics.Canvas;

/**
 * The canvas DrawableRenderer points at its scratch bitmaps.
 */
public final class ScratchCanvas extends Canvas {
}
