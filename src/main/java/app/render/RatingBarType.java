/*
 * Collects drawable descriptors for RatingBar views: the background first, then the progress
 * drawable shifted by the view's padding. It does not call the inherited collection, so neither
 * the seek bar thumb nor the parent types' descriptors are added.
 */
package app.render;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RatingBar;

import java.util.ArrayList;

import descriptors.DrawableDescriptor;
import kotlin.jvm.internal.Intrinsics;
import collect.CollectionHelpers;

public class RatingBarType extends AbsSeekBarType {
    public final Class viewClass = RatingBar.class;

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }

    @Override
    public final void collectDrawableBounds(View view, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The background is added for any view, even one that then turns out not to be a
        // RatingBar.
        Drawable background = view.getBackground();
        CollectionHelpers.addIfNotNull(background != null ? DrawableBoundsUtil.createDescriptor(background, null) : null, arrayList);
        if (!(view instanceof RatingBar)) {
            return;
        }
        RatingBar ratingBar = (RatingBar) view;
        Drawable progressDrawable = ratingBar.getProgressDrawable();
        if (progressDrawable != null) {
            DrawableDescriptor progressDescriptor = DrawableBoundsUtil.createDescriptor(progressDrawable, null);
            if (progressDescriptor != null) {
                // Shifting by left and top padding moves the bounds into view space, e.g. padding
                // (8, 4) moves (0,0,100,20) to (8,4,108,24).
                progressDescriptor.bounds.offset(ratingBar.getPaddingLeft(), ratingBar.getPaddingTop());
                CollectionHelpers.addIfNotNull(progressDescriptor, arrayList);
            }
        }
    }
}
