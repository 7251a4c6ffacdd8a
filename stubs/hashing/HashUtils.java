// Stand-in for the hash steps of Kotlin data classes, as the shrinker outlined them.
package hashing;

public final class HashUtils {
    private HashUtils() {
    }

    /** Adds the float's hash to hash, then multiplies by factor. */
    public static int floatHash(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }

    /** Hash of an unboxed enum value, which the shrinker keeps as an int. */
    public static int enumHash(int value) {
        return Integer.hashCode(value);
    }
}
