/*
 * Describes AbsSeekBar views for rendering: a fixed scroll axis, no bounds override, and the
 * inherited drawable collection extended with the seek bar's thumb. collectDrawableBounds lets the
 * parent fill the shared list first, then appends at most one thumb descriptor, moved from
 * drawable coordinates into view coordinates.
 */
package app.render;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsSeekBar;

import java.util.ArrayList;

import descriptors.BoundsOverride;
import descriptors.DrawableDescriptor;
import kotlin.jvm.internal.Intrinsics;
import collect.CollectionHelpers;
import result.ThrowableWrapper;
import app.media.Logger;

public class AbsSeekBarType extends ProgressBarType {
    public final Class viewClass = AbsSeekBar.class;

    @Override
    public final int getScrollAxis(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The same constant is returned for every view; the argument is only checked for null.
        return 1;
    }

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }

    /**
     * Base descriptors come first, then the thumb. getThumb is wrapped because it can throw; a
     * ThrowableWrapper result means no thumb drawable.
     */
    @Override
    public void collectDrawableBounds(View view, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.collectDrawableBounds(view, arrayList);
        if (!(view instanceof AbsSeekBar)) {
            return;
        }
        AbsSeekBar absSeekBar = (AbsSeekBar) view;
        Object thumb;
        try {
            thumb = absSeekBar.getThumb();
        } catch (Throwable error) {
            thumb = Logger.wrapException(error);
        }
        DrawableDescriptor drawableDescriptor = null;
        // A wrapped failure and a null thumb both leave drawable null, so no descriptor is built.
        Drawable drawable = thumb instanceof ThrowableWrapper ? null : (Drawable) thumb;
        if (drawable != null) {
            drawableDescriptor = DrawableBoundsUtil.createDescriptor(drawable, null);
        }
        if (!(drawableDescriptor == null || drawableDescriptor.bounds == null)) {
            Rect rect = drawableDescriptor.bounds;
            // Left padding minus thumb offset, plus top padding, moves the bounds into view space;
            // e.g. paddingLeft 16 and thumbOffset 8 shift the rect right by 8.
            rect.offset(absSeekBar.getPaddingLeft() - absSeekBar.getThumbOffset(), absSeekBar.getPaddingTop());
        }
        CollectionHelpers.addIfNotNull(drawableDescriptor, arrayList);
    }

    @Override
    public final BoundsOverride getBoundsOverride(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Final, so every subclass such as RatingBarType also gives no bounds override.
        return null;
    }
}
