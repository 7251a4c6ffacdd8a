package app.view

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/**
 * Finds the activity a view belongs to by unwrapping its context.
 */
object ActivityFinder {
    /** Null when no activity is among the view's context and its base contexts. */
    @JvmStatic
    fun findActivity(view: View): Activity? {
        var context = view.context
        while (context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext ?: return null
        }
        return context
    }

    /** The text the app put on the view as its tag, which names it in touch targets; else null. */
    @JvmStatic
    fun identifierOf(view: View): String? = view.tag as? String
}
