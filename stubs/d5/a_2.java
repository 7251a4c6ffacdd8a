// Stand-in for an obfuscated helper class merged from kotlinx's launch and Compose's Offset packing.
package d5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class a_2 {
    private a_2() {
    }

    /** launch with defaults: a null context or start means the empty context and DEFAULT. */
    @SuppressWarnings("unchecked")
    public static Job H(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, (Function2) block);
    }

    /** Packs x and y as floats into one long, x in the high half. */
    public static long a(int x, int y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
