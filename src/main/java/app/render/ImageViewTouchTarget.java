/*
 * Maps an ImageView's drawable into view coordinates for each scale type and records it as a node
 * when part of it is visible. collectNodes fills contentRect, where the drawable appears in the
 * view, and sourceRect, the drawable part shown there. It then clips contentRect to the view,
 * passes sourceRect to DrawableRenderer.extractPixels and adds a DrawableDescriptor if a pixel is
 * visible enough. The three Rect fields are reused by every call, so each call overwrites them and
 * the descriptor gets a copy. Clickable views are reported as buttons, others as images.
 */
package app.render;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import descriptors.DrawableDescriptor;
import nodes.NodeType;
import pixels.PixelData;
import targets.ViewTarget;
import kotlin.jvm.internal.Intrinsics;

public class ImageViewTouchTarget extends ViewTarget {

    /**
     * Only right and bottom are ever set, so left and top stay 0 and the clip is the view's own
     * bounds
     */
    public final Rect clipRect = new Rect();
    /**
     * Where the drawable appears, in view coordinates with padding included
     */
    public final Rect contentRect = new Rect();
    /**
     * The part of the drawable that is shown, in the drawable's own pixel coordinates
     */
    public final Rect sourceRect = new Rect();
    public final Class viewClass = ImageView.class;

    @Override // targets.ViewTarget
    public final void collectNodes(View view, ArrayList list) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base target runs first, so anything it adds comes before the drawable node
        super.collectNodes(view, list);
        if ((view instanceof ImageView) && (((ImageView) view).getDrawable() != null)) {
            ImageView imageView = (ImageView) view;
            ImageView.ScaleType scaleType = imageView.getScaleType();
            // A missing scale type is handled like FIT_CENTER
            if (scaleType == null) {
                scaleType = ImageView.ScaleType.FIT_CENTER;
            }
            switch (scaleType) {
                case FIT_CENTER: {
                    Drawable drawable = imageView.getDrawable();
                    int drawableWidth;
                    // An intrinsic size of -1 means the drawable has none, so its current bounds
                    // are used instead
                    if (drawable.getIntrinsicWidth() == -1) {
                        drawableWidth = drawable.getBounds().width();
                    } else {
                        drawableWidth = drawable.getIntrinsicWidth();
                    }
                    int drawableHeight;
                    if (drawable.getIntrinsicHeight() == -1) {
                        drawableHeight = drawable.getBounds().height();
                    } else {
                        drawableHeight = drawable.getIntrinsicHeight();
                    }
                    int availableWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    int availableHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                    float widthF = drawableWidth;
                    float heightF = drawableHeight;
                    // Fits the drawable inside the padded area keeping its aspect ratio: for a 200
                    // x 100 area and a 400 x 100 drawable, fittedWidth is min(200, 400) = 200 and
                    // fittedHeight min(100, 50) = 50, centred with no padding at (0, 25, 200, 75)
                    int fittedWidth = Math.min(availableWidth, (int) (availableHeight / heightF * widthF));
                    int fittedHeight = Math.min(availableHeight, (int) (heightF * (availableWidth / widthF)));
                    int contentLeft = (availableWidth - fittedWidth) / 2 + imageView.getPaddingLeft();
                    int contentTop = (availableHeight - fittedHeight) / 2 + imageView.getPaddingTop();
                    int contentRight = (availableWidth + fittedWidth) / 2 + imageView.getPaddingLeft();
                    int contentBottom = (availableHeight + fittedHeight) / 2 + imageView.getPaddingTop();
                    contentRect.set(contentLeft, contentTop, contentRight, contentBottom);
                    // The whole drawable is shown, only scaled
                    sourceRect.set(0, 0, drawableWidth, drawableHeight);
                    break;
                }
                case MATRIX: {
                    Matrix imageMatrix = imageView.getImageMatrix();
                    Drawable drawable = imageView.getDrawable();
                    // An identity matrix places the drawable at the padding origin at its
                    // intrinsic size; otherwise its bounds are mapped through the matrix
                    if (imageMatrix.isIdentity()) {
                        int paddingLeft = imageView.getPaddingLeft();
                        int paddingTop = imageView.getPaddingTop();
                        contentRect.set(paddingLeft, paddingTop, drawable.getIntrinsicWidth() + paddingLeft, drawable.getIntrinsicHeight() + paddingTop);
                    } else {
                        float intrinsicWidth = drawable.getIntrinsicWidth();
                        float intrinsicHeight = drawable.getIntrinsicHeight();
                        RectF rectF = new RectF(0.0f, 0.0f, intrinsicWidth, intrinsicHeight);
                        imageMatrix.mapRect(rectF);
                        // Adding 0.5 before the int cast rounds non-negative edges to nearest, so
                        // 10.6 becomes 11
                        contentRect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
                        contentRect.offset(imageView.getPaddingLeft(), imageView.getPaddingTop());
                    }
                    sourceRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    break;
                }
                case FIT_XY: {
                    Drawable drawable = imageView.getDrawable();
                    // The drawable is stretched over the whole padded area whatever its aspect
                    // ratio
                    contentRect.set(imageView.getPaddingLeft(), imageView.getPaddingTop(), imageView.getWidth() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingBottom());
                    sourceRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    break;
                }
                case FIT_START: {
                    Drawable drawable = imageView.getDrawable();
                    int availableWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    int availableHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                    // Fitted like FIT_CENTER but pinned to the top-left: a 50 x 50 drawable in a
                    // 200 x 100 area gives scaleX 4 and scaleY 2, so fittedWidth is min(200, 100)
                    // = 100 and fittedHeight min(100, 200) = 100
                    float scaleX = (float) availableWidth / drawable.getIntrinsicWidth();
                    float scaleY = (float) availableHeight / drawable.getIntrinsicHeight();
                    int fittedWidth = Math.min(availableWidth, (int) (drawable.getIntrinsicWidth() * scaleY));
                    int fittedHeight = Math.min(availableHeight, (int) (drawable.getIntrinsicHeight() * scaleX));
                    contentRect.set(imageView.getPaddingLeft(), imageView.getPaddingTop(), imageView.getPaddingLeft() + fittedWidth, imageView.getPaddingTop() + fittedHeight);
                    sourceRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    break;
                }
                case FIT_END: {
                    Drawable drawable = imageView.getDrawable();
                    int drawableWidth;
                    if (drawable.getIntrinsicWidth() == -1) {
                        drawableWidth = drawable.getBounds().width();
                    } else {
                        drawableWidth = drawable.getIntrinsicWidth();
                    }
                    int drawableHeight;
                    if (drawable.getIntrinsicHeight() == -1) {
                        drawableHeight = drawable.getBounds().height();
                    } else {
                        drawableHeight = drawable.getIntrinsicHeight();
                    }
                    int availableWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    int availableHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                    float widthF = drawableWidth;
                    float heightF = drawableHeight;
                    int fittedWidth = Math.min(availableWidth, (int) (availableHeight / heightF * widthF));
                    int fittedHeight = Math.min(availableHeight, (int) (heightF * (availableWidth / widthF)));
                    // Same fitted size as FIT_CENTER but pinned to the bottom-right; with the 200
                    // x 100 area, the 400 x 100 drawable and no padding, the rectangle is (0, 50,
                    // 200, 100)
                    contentRect.set(imageView.getPaddingLeft() + availableWidth - fittedWidth, imageView.getPaddingTop() + availableHeight - fittedHeight, imageView.getWidth() - imageView.getPaddingRight(), imageView.getHeight() - imageView.getPaddingBottom());
                    sourceRect.set(0, 0, drawableWidth, drawableHeight);
                    break;
                }
                case CENTER: {
                    Drawable drawable = imageView.getDrawable();
                    int drawableWidth;
                    if (drawable.getIntrinsicWidth() == -1) {
                        drawableWidth = drawable.getBounds().width();
                    } else {
                        drawableWidth = drawable.getIntrinsicWidth();
                    }
                    int drawableHeight;
                    if (drawable.getIntrinsicHeight() == -1) {
                        drawableHeight = drawable.getBounds().height();
                    } else {
                        drawableHeight = drawable.getIntrinsicHeight();
                    }
                    // No scaling, and the shown size is capped at the view size, ignoring padding:
                    // a 300 x 80 drawable in a 200 x 100 view gives content (0, 10, 200, 90) and a
                    // source of (50, -10, 250, 90) clamped to (50, 0, 250, 80)
                    int shownWidth = Math.min(drawableWidth, imageView.getWidth());
                    int shownHeight = Math.min(drawableHeight, imageView.getHeight());
                    contentRect.set((imageView.getWidth() - shownWidth) / 2, (imageView.getHeight() - shownHeight) / 2, (imageView.getWidth() + shownWidth) / 2, (imageView.getHeight() + shownHeight) / 2);
                    int sourceLeft = (drawableWidth - imageView.getWidth()) / 2;
                    int sourceTop = (drawableHeight - imageView.getHeight()) / 2;
                    int sourceRight = (imageView.getWidth() + drawableWidth) / 2;
                    int sourceBottom = (imageView.getHeight() + drawableHeight) / 2;
                    // Clamping keeps the source inside the drawable on any side where the view is
                    // larger
                    sourceRect.set(sourceLeft < 0 ? 0 : sourceLeft, sourceTop < 0 ? 0 : sourceTop, sourceRight <= drawableWidth ? sourceRight : drawableWidth, sourceBottom <= drawableHeight ? sourceBottom : drawableHeight);
                    break;
                }
                case CENTER_CROP: {
                    Drawable drawable = imageView.getDrawable();
                    int drawableWidth;
                    if (drawable.getIntrinsicWidth() == -1) {
                        drawableWidth = drawable.getBounds().width();
                    } else {
                        drawableWidth = drawable.getIntrinsicWidth();
                    }
                    int drawableHeight;
                    if (drawable.getIntrinsicHeight() == -1) {
                        drawableHeight = drawable.getBounds().height();
                    } else {
                        drawableHeight = drawable.getIntrinsicHeight();
                    }
                    int availableWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    int availableHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                    float widthF = drawableWidth;
                    float scaleX = availableWidth / widthF;
                    float heightF = drawableHeight;
                    float scaleY = availableHeight / heightF;
                    // Scales the drawable to cover the padded area so one side overflows: a 100 x
                    // 100 drawable in a 200 x 100 area without padding gives scaleX 2 and scaleY
                    // 1, both scaled sides 200, inverseScale 0.5 and contentRect (0, -50, 200,
                    // 150)
                    int scaledWidth = Math.max(availableWidth, (int) (widthF * scaleY));
                    int scaledHeight = Math.max(availableHeight, (int) (heightF * scaleX));
                    float inverseScale = 1.0F / Math.max(scaleX, scaleY);
                    int contentLeft = (availableWidth - scaledWidth) / 2 + imageView.getPaddingLeft();
                    int contentTop = (availableHeight - scaledHeight) / 2 + imageView.getPaddingTop();
                    int contentRight = (availableWidth + scaledWidth) / 2 + imageView.getPaddingLeft();
                    int contentBottom = (availableHeight + scaledHeight) / 2 + imageView.getPaddingTop();
                    contentRect.set(contentLeft, contentTop, contentRight, contentBottom);
                    // Continuing the example, offsetX is 0 and offsetY -50; the source top is
                    // -(int)(-25 + 0.5) = 24 and bottom 100 + (int)(-24.5) = 76, giving (0, 24,
                    // 100, 76), the middle half of the drawable
                    int offsetX = contentRight - scaledWidth;
                    int offsetY = contentBottom - scaledHeight;
                    // Crops the source by the part of the scaled drawable that lies outside the view
                    sourceRect.set(-(int) ((contentLeft > 0 ? 0 : contentLeft) * inverseScale + 0.5F), -(int) ((contentTop > 0 ? 0 : contentTop) * inverseScale + 0.5F),
                            drawableWidth + (int) ((offsetX > 0 ? 0 : offsetX) * inverseScale + 0.5F),
                            drawableHeight + (int) ((offsetY > 0 ? 0 : offsetY) * inverseScale + 0.5F));
                    break;
                }
                case CENTER_INSIDE: {
                    Drawable drawable = imageView.getDrawable();
                    int drawableWidth;
                    if (drawable.getIntrinsicWidth() == -1) {
                        drawableWidth = drawable.getBounds().width();
                    } else {
                        drawableWidth = drawable.getIntrinsicWidth();
                    }
                    int drawableHeight;
                    if (drawable.getIntrinsicHeight() == -1) {
                        drawableHeight = drawable.getBounds().height();
                    } else {
                        drawableHeight = drawable.getIntrinsicHeight();
                    }
                    int availableWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                    int availableHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                    float widthF = drawableWidth;
                    float heightF = drawableHeight;
                    // Like FIT_CENTER but never enlarges: the extra cap at the drawable size keeps
                    // a 40 x 20 drawable in a 200 x 100 area at 40 x 20, centred at (80, 40, 120,
                    // 60)
                    int fittedWidth = Math.min(Math.min(availableWidth, (int) (availableHeight / heightF * widthF)), drawableWidth);
                    int fittedHeight = Math.min(Math.min(availableHeight, (int) (heightF * (availableWidth / widthF))), drawableHeight);
                    int contentLeft = (availableWidth - fittedWidth) / 2 + imageView.getPaddingLeft();
                    int contentTop = (availableHeight - fittedHeight) / 2 + imageView.getPaddingTop();
                    int contentRight = (availableWidth + fittedWidth) / 2 + imageView.getPaddingLeft();
                    int contentBottom = (availableHeight + fittedHeight) / 2 + imageView.getPaddingTop();
                    contentRect.set(contentLeft, contentTop, contentRight, contentBottom);
                    sourceRect.set(0, 0, drawableWidth, drawableHeight);
                    break;
                }
                default:
                    break;
            }
            this.clipRect.right = imageView.getWidth();
            this.clipRect.bottom = imageView.getHeight();
            // intersect shrinks contentRect to its overlap with the view, so the CENTER_CROP
            // example becomes (0, 0, 200, 100); with no overlap it returns false and no node is
            // added
            if (!contentRect.intersect(clipRect)) {
                return;
            }
            Drawable drawable = imageView.getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable, "view.drawable");
            PixelData pixelData = DrawableRenderer.extractPixels(drawable, sourceRect);
            // Only drawables with at least one visible pixel become nodes
            boolean visible = false;
            for (int pixel : pixelData.pixels) {
                // A drawable counts as visible once any extracted pixel has alpha above 21; if
                // none does, no node is added
                if (Color.alpha(pixel) > 21) {
                    visible = true;
                    break;
                }
            }
            if (visible) {
                // contentRect is copied because the field is overwritten on the next call
                list.add(new DrawableDescriptor(1, pixelData, 0, new Rect(contentRect), null, null, false));
            }
        }
    }

    @Override // targets.ViewTarget
    public NodeType getNodeType(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return view.isClickable() ? NodeType.BUTTON : NodeType.IMAGE;
    }

    @Override // targets.ViewTarget
    public Class getTargetClass() {
        return this.viewClass;
    }

    @Override // targets.ViewTarget
    public final int getChildCount(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return 1;
    }
}
