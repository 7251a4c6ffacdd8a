// Stand-in for the string helper the shrinker outlined: a text followed by a number.
package app.format;

public final class Analytics {
    public static String concat(String text, int number) {
        return text + number;
    }
}
