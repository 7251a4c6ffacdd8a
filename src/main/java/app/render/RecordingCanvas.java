package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import descriptors.DrawableDescriptor;
import pixels.PixelData;

/**
 * A canvas that draws nothing: each draw call becomes a skeleton in the paint's colour (a bitmap's
 * in its sampled colours), with the bounds it would cover under the current matrix and the clip it
 * is drawn under. Skeletons go to getRootNodes, which is the descriptors list unless a subclass
 * collects them elsewhere. Until a clipRect it is unclipped, so views and text draw in full.
 */
public class RecordingCanvas extends Canvas {
    private static final Rect UNCLIPPED = new Rect(Integer.MIN_VALUE / 2, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
    public final ArrayList descriptors = new ArrayList();
    private final RectF mapped = new RectF();
    /**
     * The clip at each save level, under the matrix of the time; null while nothing is clipped.
     * Restoring drops the levels above the save count.
     */
    private final ArrayList<Rect> clips = new ArrayList<>();

    public List getRootNodes() {
        return descriptors;
    }

    /** Starts a recording and returns the state that endRecording restores. */
    public int beginRecording() {
        return save();
    }

    public void endRecording(int state) {
        restoreToCount(state);
    }

    /** Records an IMAGE (kind 1) or TEXT (kind 2) skeleton; strokes widen it by half their width. */
    protected void record(int kind, float left, float top, float right, float bottom, float radius, Paint paint) {
        record(kind, left, top, right, bottom, radius, paint, new PixelData(paint != null ? paint.getColor() : 0));
    }

    /** Records a skeleton in the given colours, unless the clip leaves nothing of it. */
    protected void record(int kind, float left, float top, float right, float bottom, float radius, Paint paint, PixelData color) {
        float stroke = paint != null && paint.getStyle() != Paint.Style.FILL ? paint.getStrokeWidth() / 2 : 0;
        mapped.set(Math.min(left, right) - stroke, Math.min(top, bottom) - stroke, Math.max(left, right) + stroke, Math.max(top, bottom) + stroke);
        getMatrix().mapRect(mapped);
        Rect rect = new Rect();
        mapped.roundOut(rect);
        Rect clip = getClip();
        if (!rect.isEmpty() && (clip == null || Rect.intersects(rect, clip))) {
            getRootNodes().add(new DrawableDescriptor(kind, color, (int) radius, rect, clip, null, false));
        }
    }

    /** The current clip under the matrix, or null while nothing is clipped. */
    private Rect getClip() {
        return clips.isEmpty() ? null : clips.get(clips.size() - 1);
    }

    /** Narrows the clip of the current save level to a rect; true while some of the clip is left. */
    private boolean clip(float left, float top, float right, float bottom) {
        mapped.set(left, top, right, bottom);
        getMatrix().mapRect(mapped);
        Rect rect = new Rect();
        mapped.roundOut(rect);
        Rect clip = getClip();
        if (clip != null && !rect.intersect(clip)) {
            rect.setEmpty();
        }
        while (clips.size() < getSaveCount()) {
            clips.add(getClip());
        }
        clips.set(getSaveCount() - 1, rect);
        return !rect.isEmpty();
    }

    @Override
    public boolean clipRect(float left, float top, float right, float bottom) {
        return clip(left, top, right, bottom);
    }

    @Override
    public boolean clipRect(int left, int top, int right, int bottom) {
        return clip(left, top, right, bottom);
    }

    @Override
    public boolean clipRect(Rect rect) {
        return clip(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void restore() {
        super.restore();
        dropRestoredClips();
    }

    @Override
    public void restoreToCount(int saveCount) {
        super.restoreToCount(saveCount);
        dropRestoredClips();
    }

    private void dropRestoredClips() {
        while (clips.size() > getSaveCount()) {
            clips.remove(clips.size() - 1);
        }
    }

    /** The clip in the current coordinates; without one it reaches far in every direction. */
    @Override
    public boolean getClipBounds(Rect bounds) {
        Rect clip = getClip();
        mapped.set(clip != null ? clip : UNCLIPPED);
        Matrix inverse = new Matrix();
        getMatrix().invert(inverse);
        inverse.mapRect(mapped);
        if (bounds != null) {
            mapped.roundOut(bounds);
        }
        return !mapped.isEmpty();
    }

    /** True only for a rect that lies wholly outside the clip. */
    @Override
    public boolean quickReject(float left, float top, float right, float bottom) {
        Rect clip = getClip();
        mapped.set(left, top, right, bottom);
        getMatrix().mapRect(mapped);
        return clip != null && !mapped.intersects(clip.left, clip.top, clip.right, clip.bottom);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Paint paint) {
        record(1, left, top, right, bottom, 0, paint);
    }

    @Override
    public void drawRect(RectF rect, Paint paint) {
        record(1, rect.left, rect.top, rect.right, rect.bottom, 0, paint);
    }

    @Override
    public void drawRect(Rect rect, Paint paint) {
        record(1, rect.left, rect.top, rect.right, rect.bottom, 0, paint);
    }

    @Override
    public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
        record(1, left, top, right, bottom, Math.min(rx, ry), paint);
    }

    @Override
    public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        record(1, rect.left, rect.top, rect.right, rect.bottom, Math.min(rx, ry), paint);
    }

    @Override
    public void drawOval(float left, float top, float right, float bottom, Paint paint) {
        record(1, left, top, right, bottom, Math.min(Math.abs(right - left), Math.abs(bottom - top)) / 2, paint);
    }

    @Override
    public void drawOval(RectF oval, Paint paint) {
        drawOval(oval.left, oval.top, oval.right, oval.bottom, paint);
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint) {
        record(1, cx - radius, cy - radius, cx + radius, cy + radius, radius, paint);
    }

    @Override
    public void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        record(1, left, top, right, bottom, 0, paint);
    }

    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        record(1, oval.left, oval.top, oval.right, oval.bottom, 0, paint);
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        record(1, startX, startY, stopX, stopY, 0, paint);
    }

    @Override
    public void drawPath(Path path, Paint paint) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        record(1, bounds.left, bounds.top, bounds.right, bounds.bottom, 0, paint);
    }

    /**
     * The colours of the bitmap within src (all of it for null), sampled as the classifier samples
     * a bitmap drawable.
     */
    private static PixelData sample(Bitmap bitmap, Rect src, Paint paint) {
        Rect area = src != null ? src : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return BitmapBlur.blurWithCache(bitmap, area.left, area.top, area.right, area.bottom, true, paint, true);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        record(1, left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), 0, paint, sample(bitmap, null, paint));
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        record(1, dst.left, dst.top, dst.right, dst.bottom, 0, paint, sample(bitmap, src, paint));
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        record(1, dst.left, dst.top, dst.right, dst.bottom, 0, paint, sample(bitmap, src, paint));
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        record(1, bounds.left, bounds.top, bounds.right, bounds.bottom, 0, paint, sample(bitmap, null, paint));
    }

    @Override
    public void drawPatch(NinePatch patch, Rect dst, Paint paint) {
        record(1, dst.left, dst.top, dst.right, dst.bottom, 0, paint);
    }

    @Override
    public void drawPatch(NinePatch patch, RectF dst, Paint paint) {
        record(1, dst.left, dst.top, dst.right, dst.bottom, 0, paint);
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        drawText((CharSequence) text, 0, text.length(), x, y, paint);
    }

    /** Text is recorded from its baseline x by the paint's alignment, ascent to descent. */
    @Override
    public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        float width = paint.measureText(text, start, end);
        switch (EnumSwitchMaps.$SwitchMap$android$graphics$Paint$Align[paint.getTextAlign().ordinal()]) {
            case 2:
                x -= width / 2;
                break;
            case 3:
                x -= width;
                break;
            default:
                break;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        record(2, x, y + metrics.ascent, x + width, y + metrics.descent, 0, paint);
    }

    /** Layout draws styled or bidirectional lines as runs, recorded as their text. */
    @Override
    public void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        drawText(text, start, end, x, y, paint);
    }

    @Override
    public void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
        drawText(new String(text, index, count), x, y, paint);
    }
}
