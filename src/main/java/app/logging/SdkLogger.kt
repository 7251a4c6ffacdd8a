package app.logging

import android.util.Log

/** The SDK's logcat output by category: a message is built and written only when its category's bit is on. */
object SdkLogger {
    @JvmField
    var categories: Long = 0L

    @JvmStatic
    fun info(category: Long, tag: String, message: () -> String) {
        if (categories and category != 0L) Log.i(tag, message())
    }

    @JvmStatic
    fun verbose(category: Long, tag: String, message: () -> String) {
        if (categories and category != 0L) Log.v(tag, message())
    }

    /** The logger's instance, as some callers read it before they log. */
    @JvmField
    val sinks: SdkLogger = this

    /** Writes the message at debug level, under the same category rule. */
    @JvmStatic
    fun log(category: Long, tag: String, message: () -> Any?) {
        if (categories and category != 0L) Log.d(tag, message().toString())
    }
}
