// Stand-in for Compose foundation's MutableInteractionSource: keeps the interactions emitted to it.
package z

open class m_2 {
    @JvmField val interactions = ArrayList<Any?>()

    /** Keeps interaction; nothing waits for a collector, so it never suspends. */
    fun emit(interaction: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        interactions.add(interaction)
        return Unit
    }
}
