package enums;

/**
 * Helpers for the SDK's enums that the shrinker unboxed to ints: a constant is stored as its
 * ordinal plus one, so 0 stands for null.
 */
public final class EnumSupport {
    private EnumSupport() {
    }

    /** The stored values of an enum with count constants, in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** Ordinal of a stored value; throws for 0, as calling ordinal() on null would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
