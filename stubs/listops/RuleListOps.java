// Stand-in for Kotlin's MutableList.filterInPlace: removes (or keeps) the elements the predicate accepts.
package listops;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class RuleListOps {
    private RuleListOps() {
    }

    public static boolean removeIf(List list, Function1 predicate, boolean predicateResultToRemove) {
        return predicateResultToRemove ? CollectionsKt.removeAll(list, predicate) : CollectionsKt.retainAll(list, predicate);
    }
}
