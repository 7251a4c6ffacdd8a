// Stand-in for Kotlin's first and last of a list.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** first() and last() of a list; both throw on an empty list. */
public final class ListExtensions {
    private ListExtensions() {
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }
}
