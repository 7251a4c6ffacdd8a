// Stand-in for Kotlin's EmptyList object under the renamed holder.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListValue {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyListValue() {
    }
}
