// Stand-in for FlutterFire's Pigeon Result with its success and error replies.
package app.reply

import app.bridge.ResultCallback

/** Gets the answer of a call or its error. */
interface ReplyResult : ResultCallback {
    fun success(result: Any?)
    fun error(error: Throwable)
}
