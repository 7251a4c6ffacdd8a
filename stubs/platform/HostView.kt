// Stand-in for Compose UI's host view (AndroidComposeView) and its pooling-container listener: a view that resends its last motion event, and a listener type.
package platform

import android.content.Context
import android.view.MotionEvent
import android.view.View

open class HostView(context: Context) : View(context) {
    /** The last motion event seen, the time it was seen, and the runnable that resends it. */
    @JvmField var lastMotionEvent: MotionEvent? = null
    @JvmField var lastEventTime: Long = 0L
    @JvmField var resendRunnable: Runnable? = null

    /** Dispatches a copy of event with another action and time; a hover action goes as a generic motion event. */
    fun sendSimulatedEvent(event: MotionEvent, action: Int, eventTime: Long, forceHover: Boolean) {
        val copy = MotionEvent.obtain(event.downTime, eventTime, action, event.x, event.y, event.metaState)
        if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) dispatchGenericMotionEvent(copy) else dispatchTouchEvent(copy)
        copy.recycle()
    }
}

interface ContainerListener
