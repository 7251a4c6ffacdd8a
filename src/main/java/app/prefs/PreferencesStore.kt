package app.prefs

import app.callbacks.DispatchCallback
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * The SDK's preferences: key-value pairs kept as JSON in [file]. They are loaded once, on
 * [executor], as soon as the store is made; [loadSignal] completes when that load is over,
 * whether it found values or not. [values] is also the lock of every change to them.
 */
class PreferencesStore(file: File, executor: Executor) {
    @JvmField val storage = PreferencesStorage(file)
    @JvmField val values = HashMap<String, Any?>()
    @JvmField val loadSignal: CompletableJob = Job()

    init {
        executor.execute { DispatchCallback(23, this).invoke() }
    }

    /** Drops every value, for a file that could not be read as JSON. Called under [values]. */
    fun resetValues() {
        values.clear()
    }
}
