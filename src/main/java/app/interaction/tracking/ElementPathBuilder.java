/*
 * Resolves a path of ElementNodeInfo steps against a FrameSnapshot into a flat list of
 * ElementNode. The first step's identity is passed to ActivityStateSaver.collectMatches for each
 * node of each view in each window. Each later step is searched only under the node last added, so
 * the search narrows down the hierarchy. All nodes that match a step are kept, but only the last
 * of them carries that step's position and fragment tag.
 */
package app.interaction.tracking;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import profile.installer.ActivityStateSaver;
import records.ElementNode;
import snapshot.FrameSnapshot;
import snapshot.SnapshotNode;
import snapshot.SnapshotView;
import snapshot.SnapshotWindow;

public abstract class ElementPathBuilder {
    /**
     * Shared scratch list for matches, cleared after each step; because it is static, calls must
     * not overlap, for example from two threads.
     */
    public static final ArrayList resultBuffer = new ArrayList<SnapshotNode>(50);

    public static List buildElementList(final List list, final FrameSnapshot frame, final boolean includeIncomplete) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(frame, "frame");
        final var head = (ElementNodeInfo) CollectionsKt.firstOrNull(list);
        if (head == null) {
            return CollectionsKt.emptyList();
        }

        final ArrayList buffer = resultBuffer;
        final var identity = head.identity;
        Intrinsics.checkNotNullParameter(identity, "identity");
        Intrinsics.checkNotNullParameter(buffer, "result");

        for (final Object window : frame.windows) {
            for (final SnapshotView view : (List<SnapshotView>) ((SnapshotWindow) window).views) {
                final List nodes = view.nodes;
                if (nodes == null) {
                    continue;
                }

                for (final SnapshotNode node : (List<SnapshotNode>) nodes) {
                    ActivityStateSaver.collectMatches(node, identity, buffer);
                }
            }
        }

        // No match for the first step yields an empty list whatever includeIncomplete is.
        if (buffer.isEmpty()) {
            return CollectionsKt.emptyList();
        }

        final var resultList = new ArrayList<ElementNode>(Math.max(list.size(), 10));

        // All matched nodes except the last one carry no position or fragment info
        int i = 0;
        for (int lastIdx = buffer.size() - 1; i < lastIdx; ++i) {
            final var node = (SnapshotNode) buffer.get(i);
            final var element = new ElementNode(node, null, null);
            resultList.add(element);
        }

        {
            final var childInfo = head;

            final var lastNode = (SnapshotNode) CollectionsKt.last(buffer);
            final var resultElement = new ElementNode(lastNode, childInfo.positionInList, childInfo.fragmentTag);
            resultList.add(resultElement);
            buffer.clear();
        }

        // Example: path [A, B] where A matches n1 and n2, then B matches m1 under n2, gives [n1,
        // n2 with A's position and tag, m1 with B's].
        for (int j = 1, lastIdx = list.size(); j < lastIdx; ++j) {
            final var lastNode = ((ElementNode) CollectionsKt.last(resultList)).node;
            final var childInfo = (ElementNodeInfo) list.get(j);
            ActivityStateSaver.collectMatches(lastNode, childInfo.identity, buffer);

            if (buffer.isEmpty()) {
                // The buffer is already empty here, so returning early leaves it ready for the
                // next call; with includeIncomplete false, a path that breaks partway gives an
                // empty list rather than a prefix.
                return includeIncomplete ? resultList : CollectionsKt.emptyList();
            }

            i = 0;
            for (int lim = buffer.size() - 1; i < lim; ++i) {
                final var node = (SnapshotNode) buffer.get(i);
                final var element = new ElementNode(node, null, null);
                resultList.add(element);
            }

            {
                final var buffNodeInfo = (SnapshotNode) CollectionsKt.last(buffer);
                final var buffElement = new ElementNode(buffNodeInfo, childInfo.positionInList, childInfo.fragmentTag);
                resultList.add(buffElement);
                buffer.clear();
            }
        }

        return resultList;
    }
}
