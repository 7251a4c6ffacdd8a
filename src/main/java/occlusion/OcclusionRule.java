package occlusion;

import java.util.ArrayList;
import java.util.List;

/** What to hide from a recording, and on which screens. */
public abstract class OcclusionRule {
    public final List screens;
    public final boolean excludeScreens;
    public final boolean active;

    protected OcclusionRule(OcclusionBuilder builder) {
        this.screens = new ArrayList(builder.screens);
        this.excludeScreens = builder.excludeScreens;
        this.active = builder.active;
    }

    /** An empty list covers every screen; otherwise the list includes or, with excludeScreens, excludes. */
    public final boolean appliesTo(String screen) {
        if (screens.isEmpty()) {
            return true;
        }
        return screens.contains(screen) != excludeScreens;
    }

    /** True when gestures on a screen under this rule must not be recorded. */
    public abstract boolean excludesGestures();
}
