// Stand-in for a library's null check of a posted target.
package app.util;

import java.util.Objects;

public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
