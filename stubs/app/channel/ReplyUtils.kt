// Stand-in for Kotlin's Result boxing in Pigeon's reply glue: the callback gets the Result of a reply.
package app.channel

import fa.PigeonUtils
import result.ThrowableWrapper

/** Hands a reply to its callback as a Result. */
object ReplyUtils {
    /** A ThrowableWrapper is a failed result; any other value succeeded. */
    @JvmStatic fun sendResult(result: Any?, callback: (Any?) -> Any?) {
        callback(if (result is ThrowableWrapper) Result.failure<Any?>(result.throwable) else Result.success(result))
    }

    @JvmStatic fun sendSuccess(value: Any?, callback: (Any?) -> Any?) {
        callback(Result.success(value))
    }
}

/** Pigeon's createConnectionError for this channel name. */
fun String.toChannelError(): Throwable = PigeonUtils.createConnectionError(this)
