/*
 * Turns a drawable into a descriptor holding its sampled pixels and the rectangle it covers.
 * createDescriptor measures bounds with computeDrawableBounds, samples pixels over those bounds
 * through DrawableRenderer.extractPixels, and drops drawables with no visible pixel. Bounds come
 * from recursing through layers, insets and containers down to leaf drawables, whose extent is
 * either read from getBounds or recorded by drawing into a RecordingCanvas. That canvas and its
 * descriptor list are static and reused across calls.
 */
package app.render;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.Iterator;

import descriptors.DescriptorSettings;
import descriptors.DrawableDescriptor;
import app.util.ActivityRootViewFinder;
import kotlin.jvm.internal.Intrinsics;
import pixels.PixelData;

public abstract class DrawableBoundsUtil {
    public static final Class animatedVectorClass = ActivityRootViewFinder.classForName("android.graphics.drawable.AnimatedVectorDrawable");
    /**
     * One recorder serves every call; computeDrawableBounds clears its descriptor list after each
     * use.
     */
    public static final RecordingCanvas recordingCanvas = new RecordingCanvas();
    public static final Class vectorDrawableClass = ActivityRootViewFinder.classForName("android.graphics.drawable.VectorDrawable");

    public static final DrawableDescriptor createDescriptor(Drawable drawable, DescriptorSettings descriptorSettings) {
        Rect computeDrawableBounds = computeDrawableBounds(drawable);
        PixelData extractPixels = DrawableRenderer.extractPixels(drawable, computeDrawableBounds);
        boolean visible = false;
        int[] pixels = extractPixels.pixels;
        int length = pixels.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (Color.alpha(pixels[i]) > 21) {
                visible = true;
                break;
            } else {
                i++;
            }
        }
        DrawableDescriptor drawableDescriptor = null;
        if (visible) {
            // The last flag is true only for a ColorDrawable whose pixel data reports isUniform.
            drawableDescriptor = new DrawableDescriptor(1, extractPixels, 0, computeDrawableBounds, null, descriptorSettings, (drawable instanceof ColorDrawable) && extractPixels.isUniform());
        }
        return drawableDescriptor;
    }

    public static final Rect computeDrawableBounds(Drawable drawable) {
        Rect rect = new Rect();
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            for (int i = 0; i < numberOfLayers; i++) {
                // Mask layers are skipped so they never widen the result.
                if (layerDrawable.getId(i) != android.R.id.mask) {
                    Drawable layer = layerDrawable.getDrawable(i);
                    if (layer != null) {
                        // Rect.union ignores an empty argument and adopts it when rect is still
                        // empty, so layers (0,0,10,10) and (5,5,20,20) give (0,0,20,20).
                        rect.union(computeDrawableBounds(layer));
                    }
                }
            }
        } else if (drawable instanceof InsetDrawable) {
            Drawable inner = ((InsetDrawable) drawable).getDrawable();
            if (inner != null) {
                rect.union(computeDrawableBounds(inner));
            }
        } else if (drawable instanceof DrawableContainer) {
            Drawable current = ((DrawableContainer) drawable).getCurrent();
            if (current != null) {
                rect.union(computeDrawableBounds(current));
            }
        } else if ((drawable instanceof ClipDrawable) || Intrinsics.areEqual(drawable.getClass(), animatedVectorClass) || Intrinsics.areEqual(drawable.getClass(), vectorDrawableClass)) {
            // Clip and vector drawables use their own set bounds instead of being drawn; the
            // vector checks compare exact classes, so subclasses take the drawing path.
            rect.set(drawable.getBounds());
        } else {
            // Draw into the recording canvas and collect the bounds of everything drawn
            RectAccumulator rectAccumulator = new RectAccumulator(rect);
            RecordingCanvas recorder = recordingCanvas;
            int state = recorder.beginRecording();
            drawable.draw(recorder);
            recorder.endRecording(state);
            ArrayList recorded = recorder.descriptors;
            Iterator it = recorded.iterator();
            while (it.hasNext()) {
                // Each recorded descriptor goes to the accumulator built around rect, which is
                // what the method returns.
                rectAccumulator.invoke((DrawableDescriptor) it.next());
            }
            // Clearing the shared list keeps this drawable's records out of the next call.
            recorded.clear();
        }
        return rect;
    }

    public static final boolean isStaticDrawable(Drawable drawable) {
        // True for anything except AnimatedVectorDrawable and AnimatedStateListDrawable instances,
        // subclasses included; null also counts as static.
        return !(drawable instanceof AnimatedVectorDrawable) && !(drawable instanceof AnimatedStateListDrawable);
    }
}
