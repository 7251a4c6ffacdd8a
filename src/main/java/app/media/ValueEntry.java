package app.media;

/**
 * A keyed value: its kind and its text.
 */
public interface ValueEntry {
    int getKind();

    String getValue();
}
