package enums;

/**
 * Names of the screen tag types, kept as unboxed ints. The names are not known here, so a type is
 * named by its number.
 */
public final class TagTypes {
    private TagTypes() {
    }

    public static String nameOf(int type) {
        return String.valueOf(type);
    }
}
