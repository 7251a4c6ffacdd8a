package records;

import snapshot.SnapshotNode;

/**
 * One node of a resolved element path; only the last node of each step has a position and tag.
 */
public final class ElementNode {
    public final SnapshotNode node;
    public final Integer positionInList;
    public final String fragmentTag;

    public ElementNode(final SnapshotNode node, final Integer positionInList, final String fragmentTag) {
        this.node = node;
        this.positionInList = positionInList;
        this.fragmentTag = fragmentTag;
    }
}
