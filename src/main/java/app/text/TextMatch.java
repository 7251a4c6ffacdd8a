package app.text;

/** Compares two texts that may be null; two nulls match. */
public final class TextMatch {
    private TextMatch() {
    }

    public static boolean matches(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
