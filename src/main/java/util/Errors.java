package util;

import android.view.View;

import app.interaction.tracking.R;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Helpers of the root-view trackers: which roots they leave alone, and Kotlin's mutable-list test.
 */
public final class Errors {
    private Errors() {
    }

    /** The overlay frames that the trackers add themselves are marked so and never reported. */
    public static boolean isIgnored(final View view) {
        return Boolean.TRUE.equals(view.getTag(R.id.transparent_background));
    }

    public static boolean isMutableList(final Object value) {
        return TypeIntrinsics.isMutableList(value);
    }
}
