/*
 * Wraps a string as a value entry of kind 1 whose equality and hash ignore letter case, so keys
 * that differ only in case collide in hash-based collections.
 */
package app.media;

public final class CaseInsensitiveKey implements ValueEntry {
    public final String key;

    public CaseInsensitiveKey(String key) {
        this.key = key;
    }

    @Override
    public final int getKind() {
        return 1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Another CaseInsensitiveKey matches when its string equals this one ignoring case;
        // anything else falls back to Object identity.
        if ((obj instanceof CaseInsensitiveKey) && ((CaseInsensitiveKey) obj).key.equalsIgnoreCase(key)) {
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public final String getValue() {
        return this.key;
    }

    @Override
    public final int hashCode() {
        // Case-folded per character, matching equalsIgnoreCase
        int hash = 0;
        for (int i = 0; i < this.key.length(); i++) {
            // Example: "Ab" and "aB" both fold to 'a','b', giving 31*97+98 = 3105.
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(this.key.charAt(i)));
        }
        return hash;
    }
}
