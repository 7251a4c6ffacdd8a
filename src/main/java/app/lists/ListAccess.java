package app.lists;

import java.util.List;

/** List look-ups counted from the end. */
public final class ListAccess {

    /** The n-th element from the end: 1 is the last. */
    public static Object fromEnd(List list, int n) {
        return list.get(list.size() - n);
    }
}
