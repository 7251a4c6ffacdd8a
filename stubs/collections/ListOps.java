// Stand-in for Kotlin's getOrNull of a list, index first.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The element at index, or null when the list has none there. */
public final class ListOps {
    private ListOps() {
    }

    public static Object elementOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
