/*
 * Samples a drawable's pixels into small reusable bitmaps and turns them into PixelData.
 * extractPixels first unwraps wrappers and containers to the drawable that actually paints, then
 * picks a path: a ColorDrawable is drawn into a 1x1 bitmap, a BitmapDrawable hands its own bitmap
 * to BitmapBlur, and anything else goes through renderToPixels into a 6x6 bitmap, retried at 10x10
 * when that comes out fully transparent. The canvas and the three bitmaps are static and shared by
 * every call, and extractPixels adds its call count and elapsed time to counters in
 * ActivityRootViewFinder.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import app.util.ActivityRootViewFinder;
import kotlin.jvm.internal.Intrinsics;
import pixels.PixelData;

public abstract class DrawableRenderer {
    /**
     * Shared canvas; each path points it at its bitmap with setBitmap before drawing.
     */
    public static final Canvas canvas = new Canvas();
    public static final Bitmap pixelBitmap;
    public static final Bitmap generalBitmap = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
    public static final Bitmap generalFallbackBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);

    static {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        pixelBitmap = Bitmap.createBitmap(1, 1, config);
    }

    /**
     * Follows DrawableContainer.getCurrent and DrawableWrapper.getDrawable recursively until
     * reaching a drawable that is neither; a container with no current child or a wrapper with no
     * inner drawable gives null.
     */
    public static Drawable unwrapDrawable(Drawable drawable) {
        if (!(drawable instanceof DrawableContainer)) {
            if (!(drawable instanceof DrawableWrapper)) {
                return drawable;
            }
            Drawable wrapped = ((DrawableWrapper) drawable).getDrawable();
            return wrapped != null ? unwrapDrawable(wrapped) : null;
        }
        DrawableContainer drawableContainer = (DrawableContainer) drawable;
        Drawable current = drawableContainer.getCurrent();
        if (current != null) {
            return unwrapDrawable(current);
        }
        return null;
    }

    /**
     * Requires a non-null rect. A null drawable, or one that unwraps to null, yields
     * PixelData.EMPTY.
     */
    public static PixelData extractPixels(Drawable drawable, Rect rect) {
        PixelData result;
        Intrinsics.checkNotNullParameter(rect, "rect");
        // Call count and total time spent here are tracked globally
        ActivityRootViewFinder.callCount++;
        long nanoTime = System.nanoTime();
        try {
            Drawable unwrapped = unwrapDrawable(drawable);
            if (unwrapped == null) {
                result = PixelData.EMPTY;
            } else {
                boolean gradientOnly = false;
                if (unwrapped instanceof ColorDrawable) {
                    ColorDrawable colorDrawable = (ColorDrawable) unwrapped;
                    Bitmap bitmap = pixelBitmap;
                    // Clearing the pixel first means a draw that paints nothing reads back
                    // transparent, not the previous call's color.
                    bitmap.setPixel(0, 0, 0);
                    Canvas target = canvas;
                    target.setBitmap(bitmap);
                    Rect bounds = colorDrawable.getBounds();
                    int save = target.save();
                    // Shifting by the bounds' top-left lands the drawable's corner on the single
                    // pixel, whatever its position in the view.
                    target.translate(-bounds.left, -bounds.top);
                    colorDrawable.draw(target);
                    target.restoreToCount(save);
                    // One pixel is enough because a ColorDrawable paints its whole bounds in one
                    // color.
                    result = new PixelData(bitmap.getPixel(0, 0));
                } else if (unwrapped instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) unwrapped;
                    Bitmap source = bitmapDrawable.getBitmap();
                    if (source == null) {
                        result = PixelData.EMPTY;
                    } else {
                        // The drawable's own bitmap and paint go straight to BitmapBlur without
                        // drawing, so rect is not used on this path.
                        result = BitmapBlur.blurWithCache$default(source, 0, 0, true, bitmapDrawable.getPaint(), true, 30);
                    }
                } else {
                    if (unwrapped instanceof GradientDrawable) {
                        // gradientOnly is passed through to BitmapBlur; it holds for a
                        // GradientDrawable, or a LayerDrawable whose non-mask layers are all
                        // GradientDrawables.
                        gradientOnly = true;
                    } else if (unwrapped instanceof LayerDrawable) {
                        LayerDrawable layerDrawable = (LayerDrawable) unwrapped;
                        int numberOfLayers = layerDrawable.getNumberOfLayers();
                        gradientOnly = true;
                        for (int i = 0; i < numberOfLayers; i++) {
                            // Any non-mask layer that is not a GradientDrawable clears the flag,
                            // e.g. a gradient plus a bitmap layer gives false; a LayerDrawable
                            // with no layers keeps true.
                            if (layerDrawable.getId(i) != android.R.id.mask && !(layerDrawable.getDrawable(i) instanceof GradientDrawable)) {
                                gradientOnly = false;
                                break;
                            }
                        }
                    }
                    Bitmap general = generalBitmap;
                    Intrinsics.checkNotNull(general, "bitmapGeneral");
                    result = renderToPixels(unwrapped, rect, general, gradientOnly);
                    int[] pixels = result.pixels;
                    int length = pixels.length;
                    int index = 0;
                    // The scan looks for any pixel with nonzero alpha; reaching the end without
                    // one, including on an empty array, marks the result invisible and triggers
                    // the larger retry.
                    boolean visible = true;
                    while (true) {
                        if (index >= length) {
                            visible = false;
                            break;
                        } else if (Color.alpha(pixels[index]) != 0) {
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (!visible) {
                        result = null;
                    }
                    // Nothing visible at the small size: render again into the larger bitmap
                    if (result == null) {
                        Bitmap fallback = generalFallbackBitmap;
                        Intrinsics.checkNotNull(fallback, "bitmapGeneralFallback");
                        result = renderToPixels(unwrapped, rect, fallback, gradientOnly);
                    }
                }
            }
        } finally {
            // Running in finally means elapsed time is counted even when rendering throws.
            ActivityRootViewFinder.totalNanos += System.nanoTime() - nanoTime;
        }
        return result;
    }

    /**
     * Scales rect into bitmap and draws the drawable with the rect's origin at the bitmap's
     * corner, then passes the covered size to BitmapBlur; only the bitmap's width is read, so it
     * is treated as square.
     */
    public static PixelData renderToPixels(Drawable drawable, Rect rect, Bitmap bitmap, boolean gradientOnly) {
        float size = bitmap.getWidth();
        int width = rect.width();
        int height = rect.height();
        // The longer side of the rect fills the bitmap, the other keeps the aspect ratio (at least 1)
        float outWidth;
        float outHeight;
        if (width > height) {
            outWidth = size;
            // With a 6-pixel bitmap and a 120x30 rect: outWidth 6, outHeight max(1, 6/120*30) =
            // 1.5, so both scales are 0.05.
            outHeight = Math.max(1.0f, size / width * height);
        } else {
            outWidth = Math.max(1.0f, size / height * width);
            outHeight = size;
        }
        float scaleX = outWidth / width;
        float scaleY = outHeight / height;
        // Erasing the whole bitmap keeps pixels from an earlier, larger drawing from surviving
        // outside the new area.
        bitmap.eraseColor(0);
        // From Android O onward the shared canvas is reused with save and restore; older versions
        // get a fresh Canvas per call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Canvas target = canvas;
            // setBitmap resets the save stack, so the state is saved after it.
            target.setBitmap(bitmap);
            int save = target.save();
            target.scale(scaleX, scaleY);
            target.translate(-rect.left, -rect.top);
            drawable.draw(target);
            target.restoreToCount(save);
        } else {
            Canvas target = new Canvas();
            target.setBitmap(bitmap);
            target.scale(scaleX, scaleY);
            target.translate(-rect.left, -rect.top);
            drawable.draw(target);
        }
        // The sizes are truncated to int, so an outHeight of 1.5 is passed as 1.
        return BitmapBlur.blurWithCache$default(bitmap, (int) outWidth, (int) outHeight, false, null, gradientOnly, 102);
    }
}
