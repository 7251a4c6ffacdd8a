// Stand-in for Kotlin runtime helpers the shrinker gathered under one name: a data-class hash step and closing a closeable.
package support;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    /** One step of a data-class hashCode: adds the value's hash, then multiplies by 31. */
    public static int combineHash(int hash, Object value) {
        return (hash + value.hashCode()) * 31;
    }

    /** Closes a closeable, if there is one. */
    public static void close(java.io.Closeable closeable) throws java.io.IOException {
        if (closeable != null) {
            closeable.close();
        }
    }
}
