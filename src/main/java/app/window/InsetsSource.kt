package app.window

import app.callbacks.DispatchCallback
import app.insets.InsetsWrapper

/** A source of window insets; its [InsetsWrapper] is made on first use only. */
class InsetsSource {
    private val wrapped = lazy(DispatchCallback(26, this))

    val insets: InsetsWrapper
        get() = wrapped.value as InsetsWrapper
}
