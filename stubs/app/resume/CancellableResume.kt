// Stand-in for kotlinx.coroutines' resumeCancellableWith: resumes an intercepted continuation.
package app.resume

import kotlin.coroutines.Continuation

/** Resumes a continuation with a value; onCancellation is not used by the callers. */
object CancellableResume {
    @JvmStatic
    fun resume(continuation: Continuation<Unit>, value: Unit, onCancellation: ((Throwable) -> Unit)?) {
        continuation.resumeWith(Result.success(value))
    }
}
