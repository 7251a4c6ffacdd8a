/*
 * Reduces a rectangle of a bitmap to a grid of one or two columns by one or two rows of averaged
 * colours, optionally run through a paint, and caches the outcome per bitmap. blurWithCache looks
 * up the bitmap's entry in resultCache and returns its result only when bounds, flags, generation
 * id and paint hash all match. Otherwise it calls computeBlur, on a software copy for hardware
 * bitmaps, and stores a new entry. computeBlur refills a grid from the shared BLUR_POOL and may
 * draw on the shared scratch bitmap, so every call mutates this static state.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.internal.measurement.J1_2;

import java.util.WeakHashMap;

import pixels.PixelData;
import pool.GridPool;
import ranges.SteppedRange;
import sampling.Cell;
import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapBlur {

    /**
     * One-pixel ARGB_8888 target that computeBlur clears, fills with each averaged colour through
     * the caller's paint, and reads back via SCRATCH_CANVAS
     */
    public static final Bitmap SCRATCH_BITMAP;

    public static final Canvas SCRATCH_CANVAS;

    /**
     * Its grids array is keyed by rows * 1000 + columns, so each grid shape is built once and
     * zeroed on later calls
     */
    public static final GridPool BLUR_POOL;

    /**
     * Weak keys let an entry vanish once its bitmap is collected; each bitmap keeps one entry, so
     * a request with other bounds or paint replaces the previous result
     */
    public static final WeakHashMap resultCache;

    static {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        SCRATCH_BITMAP = bitmap;
        SCRATCH_CANVAS = new Canvas(bitmap);
        BLUR_POOL = new GridPool(2);
        resultCache = new WeakHashMap(512);
    }

    public static PixelData blurWithCache(Bitmap bitmap, int left, int top, int right, int bottom, boolean sparse, Paint paint, boolean keepEdges) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // A recycled bitmap can't be read, so EMPTY is returned and the cache is left as it is
        if (bitmap.isRecycled()) {
            return PixelData.EMPTY;
        }
        WeakHashMap weakHashMap = resultCache;
        BlurCacheEntry blurCacheEntry = (BlurCacheEntry) weakHashMap.get(bitmap);
        int hashCode;
        // Folds colour, xfermode, colour filter, mask filter, path effect and shader into one hash
        // with multiplier 31, adding the blend mode from Android Q on; a missing paint hashes to 0
        if (paint != null) {
            int colorHash = paint.getColor() * 31;
            Xfermode xfermode = paint.getXfermode();
            int xfermodeHash = (colorHash + (xfermode != null ? xfermode.hashCode() : 0)) * 31;
            ColorFilter colorFilter = paint.getColorFilter();
            int colorFilterHash = (xfermodeHash + (colorFilter != null ? colorFilter.hashCode() : 0)) * 31;
            MaskFilter maskFilter = paint.getMaskFilter();
            int maskFilterHash = (colorFilterHash + (maskFilter != null ? maskFilter.hashCode() : 0)) * 31;
            PathEffect pathEffect = paint.getPathEffect();
            int pathEffectHash = (maskFilterHash + (pathEffect != null ? pathEffect.hashCode() : 0)) * 31;
            Shader shader = paint.getShader();
            hashCode = pathEffectHash + (shader != null ? shader.hashCode() : 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendMode blendMode = paint.getBlendMode();
                hashCode = hashCode * 31 + (blendMode != null ? blendMode.hashCode() : 0);
            }
        } else {
            hashCode = 0;
        }
        // getGenerationId changes whenever the bitmap's pixels are modified, so an edited bitmap
        // misses the cache even with identical bounds and paint
        if (blurCacheEntry != null && blurCacheEntry.left == left && blurCacheEntry.top == top && blurCacheEntry.right == right && blurCacheEntry.bottom == bottom && blurCacheEntry.sparse == sparse && blurCacheEntry.keepEdges == keepEdges && blurCacheEntry.generationId == bitmap.getGenerationId() && blurCacheEntry.paintHash == hashCode) {
            return blurCacheEntry.result;
        }
        PixelData pixelDataComputeBlur;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            // Hardware bitmaps can't be read pixel by pixel, so a software copy is sampled
            Bitmap bitmapCopy = null;
            try {
                bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            } catch (OutOfMemoryError e) {
                // handled below like a failed copy
            }
            // A failed copy, whether null or out of memory, drops any stale entry and returns
            // EMPTY uncached, so the next call tries again
            if (bitmapCopy == null) {
                if (blurCacheEntry != null) {
                    weakHashMap.remove(bitmap);
                }
                return PixelData.EMPTY;
            }
            pixelDataComputeBlur = computeBlur(bitmapCopy, left, top, right, bottom, sparse, paint, keepEdges);
        } else {
            pixelDataComputeBlur = computeBlur(bitmap, left, top, right, bottom, sparse, paint, keepEdges);
        }
        // The entry is keyed by the original bitmap rather than the copy and records the
        // original's generation id, which later lookups compare against
        weakHashMap.put(bitmap, new BlurCacheEntry(left, top, right, bottom, sparse, hashCode, keepEdges, bitmap.getGenerationId(), pixelDataComputeBlur));
        return pixelDataComputeBlur;
    }

    // Bits of the mask select defaults for right, bottom, sparse and paint
    public static PixelData blurWithCache$default(Bitmap bitmap, int right, int bottom, boolean sparse, Paint paint, boolean keepEdges, int mask) {
        // left and top are always 0 and keepEdges passes through; for example mask 0x18 covers the
        // whole bitmap while keeping the given sparse flag and paint
        return blurWithCache(bitmap, 0, 0, (mask & 8) != 0 ? bitmap.getWidth() : right, (mask & 0x10) != 0 ? bitmap.getHeight() : bottom,
                (mask & 0x20) != 0 ? false : sparse, (mask & 0x40) != 0 ? null : paint, keepEdges);
    }

    /**
     * Sums pixels with alpha of at least 16 into grid cells, then lowers cell alpha by the share
     * of skipped samples and, when the paint can alter colours, redraws each cell through it
     */
    public static PixelData computeBlur(Bitmap bitmap, int left, int top, int right, int bottom, boolean sparse, Paint paint, boolean keepEdges) {
        int spanX = right - left;
        int spanY = bottom - top;
        int step;
        if (sparse) {
            // Samples every step-th pixel; the longer side gets about seven samples
            step = Math.max((spanX > spanY ? spanX : spanY) / 7, 1);
            // The start moves in by half the sample count, in pixels: for spanX 100 and spanY 50,
            // step is 100 / 7 = 14 and left grows by 100 / 14 / 2 = 3
            left = spanX / step / 2 + left;
            top = spanY / step / 2 + top;
        } else {
            step = 1;
        }
        // keepEdges splits a side into two cells only when it spans more than one pixel; otherwise
        // one cell covers that side
        int columns = (keepEdges && spanX > 1) ? 2 : 1;
        int rows = (keepEdges && spanY > 1) ? 2 : 1;
        int key = (rows * 1000) + columns;
        SparseArray grids = BLUR_POOL.grids;
        Grid grid = (Grid) grids.get(key);
        if (grid == null) {
            grid = new Grid(columns, rows);
            grids.put(key, grid);
        } else {
            // A pooled grid still holds the sums of its previous use, so every cell is zeroed
            // before sampling
            for (Cell cell : grid.cells) {
                cell.alphaSum = 0;
                cell.redSum = 0;
                cell.greenSum = 0;
                cell.blueSum = 0;
                cell.count = 0;
            }
        }
        SteppedRange rowRange = J1_2.c0(J1_2.d0(top, bottom), step);
        Cell[] cells = grid.cells;
        int gridHeight = grid.height;
        int gridWidth = grid.width;
        int y = rowRange.first;
        int lastY = rowRange.last;
        int stepY = rowRange.step;
        int sampled = 0;
        int opaque = 0;
        // The guard skips all sampling when the range is empty in its stepping direction;
        // otherwise the loop runs until y equals last, handling last itself
        if (stepY > 0 && y <= lastY || stepY < 0 && lastY <= y) {
            while (true) {
                SteppedRange columnRange = J1_2.c0(J1_2.d0(left, right), step);
                int x = columnRange.first;
                int lastX = columnRange.last;
                int stepX = columnRange.step;
                if (stepX > 0 && x <= lastX || stepX < 0 && lastX <= x) {
                    while (true) {
                        int pixel = bitmap.getPixel(x, y);
                        int alpha = Color.alpha(pixel);
                        sampled++;
                        // Faint pixels still raise sampled, which later lowers the output alpha,
                        // but add nothing to any cell
                        if (alpha >= 16) {
                            int red = Color.red(pixel);
                            int green = Color.green(pixel);
                            int blue = Color.blue(pixel);
                            // Row is gridHeight * y / bottom and column gridWidth * x / right,
                            // truncated; with two columns and right 100, x 40 lands in column 0
                            // and x 60 in column 1
                            Cell cell = cells[(int) ((float) (gridHeight * y) / bottom) * gridWidth + (int) ((float) (gridWidth * x) / right)];
                            cell.alphaSum += alpha;
                            cell.redSum += red;
                            cell.greenSum += green;
                            cell.blueSum += blue;
                            cell.count++;
                            opaque++;
                        }
                        if (x == lastX) {
                            break;
                        }
                        x += stepX;
                    }
                }
                if (y == lastY) {
                    break;
                }
                y += stepY;
            }
        }
        if (opaque > 0) {
            // With 10 samples of which 5 were counted, transparentShare is 0.5 and alphaScale 0.75
            float transparentShare = 1 - (float) opaque / sampled;
            float alphaScale = 1 - transparentShare * transparentShare;
            PixelData pixelData = new PixelData(gridWidth, gridHeight, new int[gridHeight * gridWidth]);
            int[] pixels = pixelData.pixels;
            int length = pixels.length;
            for (int index = 0; index < length; index++) {
                Cell cell = cells[index];
                int count = cell.count;
                int color;
                // Cells with no counted pixel start from colour 0; with alphaScale 0.75 below, an
                // average alpha of 155 becomes 255 - 100 * 0.75 = 180 and an empty cell gets alpha
                // 63, while alphaScale 1 keeps every alpha unchanged
                if (count == 0) {
                    color = 0;
                } else {
                    color = Color.argb(cell.alphaSum / count, cell.redSum / count, cell.greenSum / count, cell.blueSum / count);
                }
                // Adjusts the averaged alpha by the share of sampled pixels that were opaque
                pixels[index] = color & 0xffffff | (int) (255 - (255 - Color.alpha(color)) * alphaScale) << 24;
            }
            if (paint != null) {
                BlendMode blendMode;
                // The grid is returned unchanged before Android Q or with a null, SRC, SRC_IN,
                // SRC_OUT or SRC_OVER blend mode, provided the paint also has no colour filter,
                // mask filter, path effect or shader
                if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || (blendMode = paint.getBlendMode()) == null
                        || blendMode == BlendMode.SRC || blendMode == BlendMode.SRC_IN || blendMode == BlendMode.SRC_OUT
                        || blendMode == BlendMode.SRC_OVER) && (paint.getColorFilter() == null
                        && paint.getMaskFilter() == null && paint.getPathEffect() == null && paint.getShader() == null)) {
                    return pixelData;
                }
                // Draws each colour with the paint onto the 1x1 scratch bitmap and reads the result back
                int pixelCount = pixels.length;
                for (int index = 0; index < pixelCount; index++) {
                    Bitmap target = SCRATCH_BITMAP;
                    // Clearing to transparent first keeps the previous cell's colour from blending
                    // into this one
                    target.setPixel(0, 0, 0);
                    int pixel = pixels[index];
                    // The paint's colour is saved and restored around the draw, so the caller's
                    // paint ends with its own colour and only its other settings shape the result
                    int paintColor = paint.getColor();
                    paint.setColor(pixel);
                    SCRATCH_CANVAS.drawPaint(paint);
                    paint.setColor(paintColor);
                    pixels[index] = target.getPixel(0, 0);
                }
            }
            return pixelData;
        }
        // Reached when nothing was sampled or every sample had alpha under 16
        return PixelData.EMPTY;
    }
}
