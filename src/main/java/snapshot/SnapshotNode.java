package snapshot;

import java.util.List;

/**
 * An element of a captured view tree, named by its identity, with its child elements.
 */
public final class SnapshotNode {
    public final String identity;
    public final List<SnapshotNode> children;

    public SnapshotNode(final String identity, final List<SnapshotNode> children) {
        this.identity = identity;
        this.children = children;
    }
}
