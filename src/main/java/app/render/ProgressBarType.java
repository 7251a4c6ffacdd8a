package app.render;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;

import collect.CollectionHelpers;
import descriptors.DrawableDescriptor;
import viewtypes.ViewType;

/**
 * Rule for ProgressBar and its subclasses that no earlier rule takes: the background, then the
 * drawable the bar shows (indeterminate or progress), moved past the padding.
 */
public class ProgressBarType extends ViewType {
    @Override
    public Class getViewClass() {
        return ProgressBar.class;
    }

    @Override
    public void collectDrawableBounds(View view, ArrayList arrayList) {
        super.collectDrawableBounds(view, arrayList);
        if (!(view instanceof ProgressBar)) {
            return;
        }
        ProgressBar progressBar = (ProgressBar) view;
        Drawable drawable = progressBar.isIndeterminate() ? progressBar.getIndeterminateDrawable() : progressBar.getProgressDrawable();
        DrawableDescriptor descriptor = drawable != null ? DrawableBoundsUtil.createDescriptor(drawable, null) : null;
        if (descriptor != null) {
            descriptor.bounds.offset(progressBar.getPaddingLeft(), progressBar.getPaddingTop());
        }
        CollectionHelpers.addIfNotNull(descriptor, arrayList);
    }
}
