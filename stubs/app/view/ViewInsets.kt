// Stand-in for AndroidX core's ViewCompat.getWindowInsetsController.
package app.view

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** The insets controller of a view's window, found through its activity, or null. */
object ViewInsets {
    @JvmStatic
    fun controllerFor(view: View): InsetsController? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                val window = context.window ?: return null
                return InsetsController(window, view)
            }
            context = context.baseContext
        }
        return null
    }
}
