package app.interaction.tracking;

import java.util.ArrayList;

/**
 * The trackers that the window callbacks, root-view listeners and activity callbacks report to.
 */
public final class TrackingRegistry {
    public static final ArrayList<ViewEventListener> trackers = new ArrayList<>();

    private TrackingRegistry() {
    }
}
