// Stand-in for Kotlin's toList and takeLast, applied to a sequence under the renamed holder.
package sequences;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SequenceOps {
    private SequenceOps() {
    }

    /** The last count items of the sequence, in order; all of them when there are fewer. */
    public static List takeLast(Sequence sequence, int count) {
        return CollectionsKt.takeLast(SequencesKt.toList(sequence), count);
    }
}
