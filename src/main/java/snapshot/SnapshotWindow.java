package snapshot;

import java.util.List;

/**
 * A window of a frame snapshot and the views captured in it.
 */
public final class SnapshotWindow {
    public final List<SnapshotView> views;

    public SnapshotWindow(final List<SnapshotView> views) {
        this.views = views;
    }
}
