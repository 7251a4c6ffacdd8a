// Stand-in for Kotlin runtime helpers the shrinker gathered under one name: File.appendText and a data-class hash step.
package support;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class Errors {
    private Errors() {
    }

    /** One step of a data-class hashCode: adds the value's hash, then multiplies by 31. */
    public static int combineHash(int hash, Object value) {
        return (hash + value.hashCode()) * 31;
    }

    public static void appendText(File file, String text) {
        FilesKt.appendText(file, text, Charsets.UTF_8);
    }

    /** Closes a closeable, if there is one. */
    public static void close(java.io.Closeable closeable) throws java.io.IOException {
        if (closeable != null) {
            closeable.close();
        }
    }

    /** Kotlin's probeCoroutineSuspended: tells the debug probes that a coroutine suspended. */
    public static void ensureSuspended(kotlin.coroutines.Continuation<?> continuation) {
        kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
    }
}
