/*
 * Adds a SwitchCompat's track and thumb drawables to the list of drawable descriptors, after the
 * ones CompoundButtonType collects. Each getter is guarded on its own. A throw from one is passed
 * to Logger.wrapException and the other getter is still read.
 */
package app.render;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.util.ActivityRootViewFinder;
import app.media.Logger;
import kotlin.jvm.internal.Intrinsics;
import collect.CollectionHelpers;
import result.ThrowableWrapper;

import java.util.ArrayList;

/**
 * Extends CompoundButtonType's drawable handling to SwitchCompat views and their subclasses.
 */
public class SwitchCompatRule extends CompoundButtonType {
    /**
     * The class is resolved by name for each instance, while addDrawables tests against the
     * compiled SwitchCompat type.
     */
    public final Class switchCompatClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.SwitchCompat");

    @Override // viewtypes.ViewType
    public Class getViewClass() {
        return this.switchCompatClass;
    }

    @Override
    public final void addDrawables(View view, ArrayList drawables) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The superclass runs first, so the inherited drawables come before the track and thumb in
        // the list.
        super.addDrawables(view, drawables);
        // A matched view that is not a SwitchCompat gets only the inherited drawables.
        if (view instanceof SwitchCompat) {
            Object obj;
            SwitchCompat switchCompat = (SwitchCompat) view;
            try {
                obj = switchCompat.getTrackDrawable();
            } catch (Throwable th) {
                obj = Logger.wrapException(th);
            }
            // If wrapException returns a ThrowableWrapper, it counts as no drawable, so null is added
            // in place of a descriptor.
            Drawable drawable = (Drawable) (obj instanceof ThrowableWrapper ? null : obj);
            CollectionHelpers.addIfNotNull(drawable != null ? DrawableBoundsUtil.createDescriptor(drawable, null) : null, drawables);
            Object obj2;
            try {
                // The thumb is read after the track, so when both exist the thumb's descriptor
                // lands last.
                obj2 = switchCompat.getThumbDrawable();
            } catch (Throwable th2) {
                obj2 = Logger.wrapException(th2);
            }
            Drawable drawable2 = (Drawable) (obj2 instanceof ThrowableWrapper ? null : obj2);
            CollectionHelpers.addIfNotNull(drawable2 != null ? DrawableBoundsUtil.createDescriptor(drawable2, null) : null, drawables);
        }
    }
}
