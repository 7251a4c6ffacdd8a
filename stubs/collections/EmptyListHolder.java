// Stand-in for Kotlin's EmptyList holder.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The shared empty list. */
public final class EmptyListHolder {
    public static final List instance = CollectionsKt.emptyList();

    private EmptyListHolder() {
    }
}
