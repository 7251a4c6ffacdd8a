package app.render;

import android.graphics.Rect;

import descriptors.DrawableDescriptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Unions the bounds of each recorded skeleton into one rect.
 */
public final class RectAccumulator implements Function1<DrawableDescriptor, Unit> {
    public final Rect rect;

    public RectAccumulator(Rect rect) {
        this.rect = rect;
    }

    @Override
    public Unit invoke(DrawableDescriptor descriptor) {
        rect.union(descriptor.bounds);
        return Unit.INSTANCE;
    }
}
