/*
 * Wraps another EdgeEffect and hands each overridden call to it, so the base state built by
 * super(context) goes unused by these methods. Only draw differs: on a RecordingCanvas it draws
 * nothing and returns whether the delegate is still unfinished, while any other canvas goes to the
 * delegate.
 */
package app.render;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeEffectWrapper extends EdgeEffect {

    /**
     * Holds all real effect state; set once in the constructor and never replaced
     */
    public final EdgeEffect delegate;

    public EdgeEffectWrapper(Context context, EdgeEffect edgeEffect) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.delegate = edgeEffect;
    }

    // Skips drawing into a RecordingCanvas and only reports whether the effect is still active
    @Override // android.widget.EdgeEffect
    public final boolean draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (canvas instanceof RecordingCanvas) {
            // A true result tells the caller more frames are needed, so the effect keeps being
            // scheduled while nothing is recorded
            return !this.delegate.isFinished();
        }
        return this.delegate.draw(canvas);
    }

    @Override // android.widget.EdgeEffect
    public final void finish() {
        this.delegate.finish();
    }

    @Override // android.widget.EdgeEffect
    public final BlendMode getBlendMode() {
        return this.delegate.getBlendMode();
    }

    @Override // android.widget.EdgeEffect
    public final int getColor() {
        return this.delegate.getColor();
    }

    @Override // android.widget.EdgeEffect
    public final float getDistance() {
        return this.delegate.getDistance();
    }

    @Override // android.widget.EdgeEffect
    public final int getMaxHeight() {
        return this.delegate.getMaxHeight();
    }

    @Override // android.widget.EdgeEffect
    public final boolean isFinished() {
        return this.delegate.isFinished();
    }

    @Override // android.widget.EdgeEffect
    public final void onAbsorb(int velocity) {
        this.delegate.onAbsorb(velocity);
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float deltaDistance) {
        this.delegate.onPull(deltaDistance);
    }

    @Override // android.widget.EdgeEffect
    public final float onPullDistance(float deltaDistance, float displacement) {
        // The consumed distance comes from the delegate, so all pull accounting lives in the
        // wrapped effect
        return this.delegate.onPullDistance(deltaDistance, displacement);
    }

    @Override // android.widget.EdgeEffect
    public final void onRelease() {
        this.delegate.onRelease();
    }

    @Override // android.widget.EdgeEffect
    public final void setBlendMode(BlendMode blendMode) {
        // Colour and blend mode are stored only in the delegate, so the getters above report what
        // it holds
        this.delegate.setBlendMode(blendMode);
    }

    @Override // android.widget.EdgeEffect
    public final void setColor(int color) {
        this.delegate.setColor(color);
    }

    @Override // android.widget.EdgeEffect
    public final void setSize(int width, int height) {
        this.delegate.setSize(width, height);
    }

    @Override // android.widget.EdgeEffect
    public final void onPull(float deltaDistance, float displacement) {
        this.delegate.onPull(deltaDistance, displacement);
    }
}
