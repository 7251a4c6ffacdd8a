package snapshot;

import java.util.List;

/**
 * One captured frame of the screen: its windows, front to back.
 */
public final class FrameSnapshot {
    public final List<SnapshotWindow> windows;

    public FrameSnapshot(final List<SnapshotWindow> windows) {
        this.windows = windows;
    }
}
