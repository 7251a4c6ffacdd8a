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
 * A canvas that draws nothing: each draw call becomes a skeleton in the paint's colour, with the
 * bounds it would cover under the current matrix. Skeletons go to getRootNodes, which is the
 * descriptors list unless a subclass collects them elsewhere.
 */
public class RecordingCanvas extends Canvas {
    public final ArrayList descriptors = new ArrayList();
    private final RectF mapped = new RectF();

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
        float stroke = paint != null && paint.getStyle() != Paint.Style.FILL ? paint.getStrokeWidth() / 2 : 0;
        mapped.set(Math.min(left, right) - stroke, Math.min(top, bottom) - stroke, Math.max(left, right) + stroke, Math.max(top, bottom) + stroke);
        getMatrix().mapRect(mapped);
        Rect rect = new Rect();
        mapped.roundOut(rect);
        if (!rect.isEmpty()) {
            getRootNodes().add(new DrawableDescriptor(kind, new PixelData(paint != null ? paint.getColor() : 0), (int) radius, rect, null, null, false));
        }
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

    @Override
    public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        record(1, left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), 0, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
        record(1, dst.left, dst.top, dst.right, dst.bottom, 0, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
        record(1, dst.left, dst.top, dst.right, dst.bottom, 0, paint);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        record(1, bounds.left, bounds.top, bounds.right, bounds.bottom, 0, paint);
    }

    @Override
    public void drawPatch(NinePatch patch, Rect dst, Paint paint) {
        record(1, dst.left, dst.top, dst.right, dst.bottom, 0, paint);
    }

    @Override
    public void drawPatch(NinePatch patch, RectF dst, Paint paint) {
        record(1, dst.left, dst.top, dst.right, dst.bottom, 0, paint);
    }

    /** Text is recorded from its baseline x by the paint's alignment, ascent to descent. */
    @Override
    public void drawText(String text, float x, float y, Paint paint) {
        float width = paint.measureText(text);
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
}
