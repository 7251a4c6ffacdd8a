package collect;

import java.util.Collection;

/**
 * Adds an element to a collection when it is not null.
 */
public final class Errors {
    private Errors() {
    }

    public static void add(Object element, Collection collection) {
        if (element != null) {
            collection.add(element);
        }
    }
}
