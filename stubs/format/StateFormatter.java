// Stand-in for the toString and hashCode steps of Kotlin data classes, as the shrinker outlined them.
package format;

public final class StateFormatter {
    private StateFormatter() {
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String closeWith(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    public static int combineLong(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }

    public static int combineInt(int value, int hash, int factor) {
        return (value + hash) * factor;
    }

    /** Joins a text and a number, as an outlined string template. */
    public static String format(String text, long value) {
        return text + value;
    }
}
