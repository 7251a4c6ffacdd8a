/*
 * Extends the compound view drawable collection for Switch views with track and thumb descriptors.
 * Each drawable goes through DrawableBoundsUtil.createDescriptor without any padding offset, so
 * those bounds stay in drawable coordinates, unlike the shifted bounds in the seek bar and rating
 * bar types.
 */
package app.render;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Switch;

import java.util.ArrayList;

import descriptors.DrawableDescriptor;
import kotlin.jvm.internal.Intrinsics;
import collect.CollectionHelpers;

public final class SwitchType extends CompoundViewType {
    @Override
    public final Class getViewClass() {
        return Switch.class;
    }

    /**
     * The order is base descriptors, then track, then thumb. A missing or too-faint drawable still
     * passes a null descriptor to addIfNotNull.
     */
    @Override
    public final void collectDrawableBounds(View view, ArrayList arrayList) {
        DrawableDescriptor trackDescriptor;
        Intrinsics.checkNotNullParameter(view, "view");
        super.collectDrawableBounds(view, arrayList);
        // Non-Switch views keep only the inherited descriptors.
        if (!(view instanceof Switch)) {
            return;
        }
        Switch switchView = (Switch) view;
        DrawableDescriptor thumbDescriptor = null;
        Drawable trackDrawable = switchView.getTrackDrawable();
        if (trackDrawable != null) {
            trackDescriptor = DrawableBoundsUtil.createDescriptor(trackDrawable, null);
        } else {
            trackDescriptor = null;
        }
        CollectionHelpers.addIfNotNull(trackDescriptor, arrayList);
        Drawable thumbDrawable = switchView.getThumbDrawable();
        if (thumbDrawable != null) {
            thumbDescriptor = DrawableBoundsUtil.createDescriptor(thumbDrawable, null);
        }
        CollectionHelpers.addIfNotNull(thumbDescriptor, arrayList);
    }
}
