package util;

import android.view.View;

import app.interaction.tracking.R;

/**
 * Helper of the root-view trackers: which roots they leave alone.
 */
public final class IgnoredViews {
    private IgnoredViews() {
    }

    /** The overlay frames that the trackers add themselves are marked so and never reported. */
    public static boolean isIgnored(final View view) {
        return Boolean.TRUE.equals(view.getTag(R.id.transparent_background));
    }
}
