package app.config;

import java.util.HashMap;

import app.masking.ViewOcclusionChecker;
import app.occlusion.OcclusionRegistry;

/**
 * How the SDK captures: the settings of the component's tagged store, the shared occlusion
 * checker, whether the view scan keeps only shown windows, and the occlusion registry.
 */
public final class AppConfig {
    /** Settings handed to the component's TaggedStore. */
    public final HashMap<String, Object> storeSettings = new HashMap<>();
    /** Created on first use by the touch listener and shared from then on. */
    public ViewOcclusionChecker occlusionChecker;
    /** When set, the view scan leaves out windows that are not shown. */
    public boolean scanVisibleOnly = true;
    private final OcclusionHolder occlusionHolder = new OcclusionHolder();

    public final HashMap<String, Object> storeConfig() {
        return storeSettings;
    }

    public final boolean getScanOptions() {
        return scanVisibleOnly;
    }

    public final OcclusionHolder getOcclusionHolder() {
        return occlusionHolder;
    }

    /** Holds the registry of names that composables gave to places on the screen. */
    public static final class OcclusionHolder {
        public final OcclusionRegistry registry = new OcclusionRegistry();
    }
}
