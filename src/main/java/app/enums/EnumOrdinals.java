package app.enums;

/** The ordinal of an enum constant given as an object. */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(Object constant) {
        return ((Enum<?>) constant).ordinal();
    }
}
