// Stand-in for OkHttp's Headers: name and value pairs in order.
package Yc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

/** Headers; iterating gives each one as a Pair of name and value. */
public class x_2 implements Iterable<Pair<String, String>> {
    private final List<Pair<String, String>> pairs = new ArrayList<>();

    /** Takes names and values alternately. */
    public x_2(String... namesAndValues) {
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            pairs.add(new Pair<>(namesAndValues[i], namesAndValues[i + 1]));
        }
    }

    @Override
    public Iterator<Pair<String, String>> iterator() {
        return pairs.iterator();
    }
}
