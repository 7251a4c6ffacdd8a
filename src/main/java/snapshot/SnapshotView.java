package snapshot;

import java.util.List;

/**
 * A captured view; nodes is null when the view's element tree was not captured.
 */
public final class SnapshotView {
    public final List<SnapshotNode> nodes;

    public SnapshotView(final List<SnapshotNode> nodes) {
        this.nodes = nodes;
    }
}
