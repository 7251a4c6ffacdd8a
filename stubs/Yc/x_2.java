// Stand-in for OkHttp's Headers: name and value pairs in order.
package Yc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Headers; iterating gives each one as a tc.h_2 of name and value. */
public class x_2 implements Iterable<tc.h_2> {
    private final List<tc.h_2> pairs = new ArrayList<>();

    /** Takes names and values alternately. */
    public x_2(String... namesAndValues) {
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            pairs.add(new tc.h_2(namesAndValues[i], namesAndValues[i + 1]));
        }
    }

    @Override
    public Iterator<tc.h_2> iterator() {
        return pairs.iterator();
    }
}
