package occlusion;

/** Hides the text fields of the screen; gestures stay recorded. */
public final class TextFieldRule extends OcclusionRule {

    public TextFieldRule(OcclusionBuilder builder) {
        super(builder);
    }

    @Override
    public final boolean excludesGestures() {
        return false;
    }
}
