// Stand-in for Kotlin's parameter null check on an enum that the shrinker unboxed to an int (0 stands for null).
package enumcheck;

import kotlin.jvm.internal.Intrinsics;

public final class UnboxedEnumCheck {
    private UnboxedEnumCheck() {
    }

    public static void checkNotNullParameter(String name, int value) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, name);
        }
    }
}
