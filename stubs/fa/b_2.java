// Stand-in for the Kotlin runtime's Intrinsics under a shrunk name: q checks a parameter.
package fa;

public final class b_2 {
    private b_2() {
    }

    /** Throws when value, the parameter called name, is null. */
    public static void q(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
