// Stand-in for kotlinx.coroutines' Job() factory.
package app.async.util;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Builds a new job without a parent. */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static CompletableJob createEmptyJob() {
        return JobKt.Job((Job) null);
    }
}
