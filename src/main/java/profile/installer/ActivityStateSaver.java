package profile.installer;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import snapshot.SnapshotNode;

/**
 * Helpers the shrinker gathered into one class: the element search of the snapshot trees, and the
 * argument checks of the saved-state callback.
 */
public final class ActivityStateSaver {
    private ActivityStateSaver() {
    }

    /**
     * Adds to result the path from a child of node down to the first element (depth first) whose
     * identity matches. Leaves result as it is when it already holds a path or nothing matches.
     */
    public static void collectMatches(final SnapshotNode node, final String identity, final ArrayList result) {
        if (result.isEmpty()) {
            findPath(node, identity, result);
        }
    }

    private static boolean findPath(final SnapshotNode node, final String identity, final ArrayList result) {
        for (final SnapshotNode child : node.children) {
            result.add(child);
            if (identity.equals(child.identity) || findPath(child, identity, result)) {
                return true;
            }
            result.remove(result.size() - 1);
        }
        return false;
    }

    /** The trackers keep no state of their own across a save; both arguments must be present. */
    public static void saveState(final Activity activity, final Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }
}
