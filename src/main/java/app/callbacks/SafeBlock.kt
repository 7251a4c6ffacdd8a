package app.callbacks

import android.util.Log

/** Runs a block so that a failure in it is logged and goes no further. */
class SafeBlock(private val block: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        try {
            block()
        } catch (e: Throwable) {
            Log.w("SafeBlock", "Block of kind $kind failed", e)
        }
    }
}
