package descriptors;

import android.graphics.Rect;

import app.wireframe.SkeletonType;
import pixels.PixelData;

/**
 * One skeleton of a wireframe view: a rect filled with a grid of sampled colours. Rules fill the
 * rect in view coordinates and the node moves it into window coordinates. The kind comes as the
 * shrinker's unboxed enum, 1 for IMAGE and 2 for TEXT.
 */
public final class DrawableDescriptor {
    public final SkeletonType kind;
    public final PixelData color;
    public final int radius;
    public final Rect bounds;
    public final Rect clipRect;
    public final DescriptorSettings flags;
    /** True for a ColorDrawable that samples to one colour. */
    public final boolean solid;

    public DrawableDescriptor(int kind, PixelData color, int radius, Rect bounds, Rect clipRect, DescriptorSettings flags, boolean solid) {
        this.kind = SkeletonType.values()[kind - 1];
        this.color = color;
        this.radius = radius;
        this.bounds = bounds;
        this.clipRect = clipRect;
        this.flags = flags;
        this.solid = solid;
    }

    /** The bounds under the name the JSON writer reads. */
    public Rect getRect() {
        return bounds;
    }
}
