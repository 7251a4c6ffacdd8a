package app.prefs

import app.callbacks.ActionLambda
import app.callbacks.DispatchCallback
import app.logging.SdkLogger
import java.io.File
import java.io.IOException

/** Reads and writes the bytes of the preferences [file], logging each step under the preferences category. */
class PreferencesStorage(@JvmField val file: File) {

    /** The bytes of [file], or null when it cannot be read (a missing file included). */
    fun readBytes(file: File): ByteArray? {
        SdkLogger.log(8L, "Preferences", DispatchCallback(22, file))
        return try {
            file.readBytes()
        } catch (e: IOException) {
            SdkLogger.log(8L, "Preferences", ActionLambda(file, 18, e))
            null
        }
    }

    /** Replaces the content of [file] with [bytes]. */
    fun writeBytes(file: File, bytes: ByteArray) {
        SdkLogger.log(8L, "Preferences", ActionLambda(file, 19, bytes))
        file.writeBytes(bytes)
    }
}
