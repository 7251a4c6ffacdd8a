// Stand-in for Kotlin's createFailure: a failed Result.
package app.result

/** Builds a failed kotlin.Result. */
object ResultFactory {
    @JvmStatic
    fun failure(exception: Throwable): Result<Any?> = Result.failure(exception)
}
