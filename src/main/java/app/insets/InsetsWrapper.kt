package app.insets

import app.window.InsetsSource

/** Wraps an [InsetsSource]; [DEFAULT] wraps a source of its own. */
class InsetsWrapper(@JvmField val source: InsetsSource) {
    companion object {
        @JvmField val DEFAULT = InsetsWrapper(InsetsSource())
    }
}
