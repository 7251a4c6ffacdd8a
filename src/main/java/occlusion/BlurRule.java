package occlusion;

/** Blurs the screen with the given radius; gestures stay recorded. */
public final class BlurRule extends OcclusionRule {
    public final int radius;

    public BlurRule(OcclusionBuilder builder) {
        super(builder);
        this.radius = builder.radius;
    }

    @Override
    public final boolean excludesGestures() {
        return false;
    }
}
