package V;

import java.util.HashMap;
import java.util.Objects;

/** Small helpers of the SDK's error reports. */
public final class d_2 {

    /** A map holding one entry. */
    public static HashMap n(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** Checks an item of a list before it is used. */
    public static void s(Object item) {
        Objects.requireNonNull(item, "item");
    }
}
