package app.capture

import app.touch.ScreenTracker
import app.util.ActivityRootViewFinder.Companion.notifyViewChanges
import capture.WindowManagerGlobals

/**
 * The window manager's list of root views, put in place of its own so that each view added or
 * removed is announced through notifyViewChanges to ViewCallbacks.listeners.
 */
class ViewSnapshot(private val tracker: ScreenTracker) : ArrayList<Any?>() {
    val views: List<Any?> get() = this

    override fun add(element: Any?): Boolean = announce { super.add(element) }

    override fun add(index: Int, element: Any?) = announce { super.add(index, element) }

    override fun remove(element: Any?): Boolean = announce { super.remove(element) }

    override fun removeAt(index: Int): Any? = announce { super.removeAt(index) }

    private inline fun <T> announce(change: () -> T): T {
        val oldViews = ArrayList<Any?>(this)
        val result = change()
        notifyViewChanges(oldViews, tracker)
        return result
    }

    companion object {
        /** Takes the window manager's root views into a ViewSnapshot that stands in its list's place. */
        @JvmStatic
        fun install(tracker: ScreenTracker) {
            WindowManagerGlobals.attach()
            val roots = WindowManagerGlobals.rootsField.get(WindowManagerGlobals.instance) as List<*>
            WindowManagerGlobals.rootsField.set(WindowManagerGlobals.instance, ViewSnapshot(tracker).apply { addAll(roots) })
        }
    }
}
