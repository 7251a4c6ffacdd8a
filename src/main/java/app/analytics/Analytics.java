package app.analytics;

import java.util.Objects;

/** Checks an item of a manual occlusion list before the search uses it. */
public final class Analytics {

    public static void record(Object item) {
        Objects.requireNonNull(item, "item");
    }
}
