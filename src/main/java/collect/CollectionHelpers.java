package collect;

import java.util.Collection;

/**
 * Adds an element to a collection when it is not null.
 */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static void addIfNotNull(Object element, Collection collection) {
        if (element != null) {
            collection.add(element);
        }
    }
}
