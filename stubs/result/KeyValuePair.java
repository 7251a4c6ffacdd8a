// Stand-in for the osmdroid Flutter plugin's key and value of a tile source's URL.
package result;

/** A key and its value. */
public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
