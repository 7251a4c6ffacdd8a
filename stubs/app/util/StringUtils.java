// Stand-in for an outlined string concatenation of a library.
package app.util;

/** Joins a text and a value. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
