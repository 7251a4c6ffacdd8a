// Stand-in for the Kotlin runtime's Intrinsics under a shrunk name: q checks a parameter, j compares two values.
package fa;

import java.util.Objects;

public final class b_2 {
    private b_2() {
    }

    /** Throws when value, the parameter called name, is null. */
    public static void q(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean j(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Kotlin's Intrinsics.checkNotNull: throws NullPointerException when value is null. */
    public static void n(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
