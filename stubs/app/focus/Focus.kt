// Stand-ins for Compose UI's focus pieces: focus states, focus target, event and properties nodes, and the invalidation manager.
package app.focus

import android.content.Context
import app.ui.ModifierNode

/** Compose's FocusStateImpl. */
enum class FocusStatus { Active, ActiveParent, Captured, Inactive }

/** A node told of focus changes below it. */
interface FocusEventReceiver {
    fun onFocusEvent(status: FocusStatus)
}

/** A node that sets focus properties. */
interface FocusPropertiesHolder

/** Compose's FocusTargetNode: keeps its status; updateFocusStatus re-reads it, invalidateFocus asks for that. */
open class FocusTarget : ModifierNode() {
    @JvmField var focusStatus: FocusStatus? = null
    @JvmField var invalidated = false

    /** Plain: no focus owner is held, so the status stays what it was set to. */
    open fun updateFocusStatus() {
        invalidated = false
    }

    fun invalidateFocus() {
        invalidated = true
    }
}

/** Compose's FocusInvalidationManager: the nodes waiting for a focus update, and the owner's context. */
open class InvalidationHost(@JvmField val context: Context) {
    @JvmField val pendingPropertyNodes: MutableSet<Any?> = LinkedHashSet()
    @JvmField val pendingEventNodes: MutableSet<Any?> = LinkedHashSet()
    @JvmField val pendingTargetNodes: MutableSet<Any?> = LinkedHashSet()

    fun hostContext(): Context = context
}
