// Stand-in for the last toString step of Kotlin data classes, as the shrinker outlined it.
package app.strings;

public final class StateFormatter {
    private StateFormatter() {
    }

    /** Appends the last value and the closing character, and returns the text. */
    public static String finish(StringBuilder builder, String value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }
}
