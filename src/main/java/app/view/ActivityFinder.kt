package app.view

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

/**
 * Finds the activity a view belongs to by unwrapping its context.
 */
object ActivityFinder {
    /**
     * Looks through the view's context and its base contexts. A window's decor view has a context
     * of its own, so a group without an activity asks its first child. Null when none is found.
     */
    @JvmStatic
    fun findActivity(view: View): Activity? {
        var context = view.context
        while (context !is Activity) {
            context = (context as? ContextWrapper)?.baseContext
                ?: return (view as? ViewGroup)?.takeIf { it.childCount > 0 }?.let { findActivity(it.getChildAt(0)) }
        }
        return context
    }

    /** The text the app put on the view as its tag, which names it in touch targets; else null. */
    @JvmStatic
    fun identifierOf(view: View): String? = view.tag as? String
}
