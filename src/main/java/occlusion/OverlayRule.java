package occlusion;

/** Covers the whole screen; since nothing of it is shown, its gestures are not recorded either. */
public final class OverlayRule extends OcclusionRule {

    public OverlayRule(OcclusionBuilder builder) {
        super(builder);
    }

    @Override
    public final boolean excludesGestures() {
        return true;
    }
}
