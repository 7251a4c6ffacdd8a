package app.media;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Small helpers of the SDK's coroutine bodies: a scope on a dispatcher, and the check that
 * rethrows a failed result; and track, which notes what the SDK did.
 */
public final class SdkHelpers {
    private SdkHelpers() {
    }

    public static CoroutineScope scopeOf(final CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void throwOnFailure(final Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** Files a note that the SDK did something, with an optional value, among the session's reports. */
    public static void track(final String name, final Object value) {
        Report report = new Report(7);
        report.bundleName(name);
        if (value != null) {
            report.put("value", String.valueOf(value));
        }
        report.log(3);
    }
}
