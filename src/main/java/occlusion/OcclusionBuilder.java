package occlusion;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for one occlusion rule before it is built. kind tells the rule it is for: 0 blur,
 * 1 overlay, 13 text fields. An empty screen list means every screen.
 */
public final class OcclusionBuilder {
    public final int kind;
    public int radius;
    public boolean active = true;
    public List screens = new ArrayList();
    /** When set, the rule covers every screen except those listed. */
    public boolean excludeScreens;

    public OcclusionBuilder(int kind) {
        this.kind = kind;
    }
}
