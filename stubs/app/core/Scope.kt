// Stand-in for Compose runtime's recompose scopes, pending keys and recomposer: holds what it is given.
package app.core

import collection.IdentitySet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

open class CompositionHandle

/** A composition; [observations] maps an observed value to its scope. */
class LayoutHolder : CompositionHandle() {
    var invalidated = false
    val observations = HashMap<Any, Any>()
}

/** A recompose scope with the values it tracks. */
class Scope(var groupId: Int) {
    var owner: LayoutHolder? = null
    var trackedValues: IdentitySet? = null
    var trackedStates: Any? = null
}

class EntryGroup(val entries: List<Any?>)
class Entry(val groupId: Int, val composition: Any?)
data class JoinedKey(val left: Any?, val right: Any?)

/** Observes being remembered and forgotten. */
interface RememberObserver {
    fun start()
    fun cancel()
    fun abandon()
}

enum class QueueState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** The recomposer's frame clock side: one awaiter, taken once. */
class Recomposer {
    val data = Any()
    val state = MutableStateFlow(QueueState.Inactive)
    var closeCause: Throwable? = null
    var awaiter: Continuation<Unit>? = null

    fun takeAwaiter(): Continuation<Unit>? = awaiter.also { awaiter = null }
}

interface ValueHolder {
    fun getValue(): Any?
}

interface ValueProvider
