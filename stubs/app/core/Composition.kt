// Stand-in for Compose runtime's composer, slot table and appliers: holds what it is given and composes nothing.
package app.core

/** The composer handed to composable lambdas. */
interface Composer

/** The composer; it only records the changes and the slot reader it is given. */
class Composition : Composer {
    var reader = SlotReader()
    var changes: List<Any?> = emptyList()
    var nodeIndexes: Any? = null
    var count = 0
    var active = true
    var skipping = false

    fun isSkipping() = skipping
    fun skipToGroupEnd() {}
    /** isSkipping and skipToGroupEnd under the shrunk names (H.F_2) other callers use. */
    fun y() = isSkipping()
    fun S() = skipToGroupEnd()
    fun startGroup(key: Int, dataKey: Any?) {}
    fun skipGroup() {}
    fun endGroup(isNode: Boolean) {}
    fun flushPending(force: Boolean) {}
    fun record(change: Any?) {
        changes = changes + change
    }

    companion object {
        @JvmStatic
        fun applyPending(composition: Composition, from: Any?, to: Any?) {}

        /** Recomposes with the given invalidations and content; nothing is composed here. */
        @JvmStatic
        fun b(composer: Composition, invalidations: Any?, content: Any?) {}
    }
}

typealias ComposerImpl = Composition

/** Reads the slot table; seek moves the current group. */
class SlotReader {
    var current = 0
    fun seek(index: Int) {
        current = index
    }
}

class SlotWriter
class PendingTracker
interface RememberManager
interface RememberedValue
interface DerivedValue

/** A recorded change of one slot; kind 0 is a remembered value and 1 a scope. */
class SlotChange(val value: Any?, val group: Int, val slot: Int, val kind: Int)

/** Inserts nodes into a node tree. */
interface Applier {
    fun add(index: Int, node: Any?)
    fun attach(index: Int, node: Any?)
}

/** Passes nodes on to [applier] with their index moved by [offset]. */
class OffsetApplier(val applier: Applier, val offset: Int) : Applier {
    override fun add(index: Int, node: Any?) = applier.add(index + offset, node)
    override fun attach(index: Int, node: Any?) = applier.attach(index + offset, node)
}

/** Runs composable content. */
object ComposeRuntime {
    val contentKey = Any()
    fun invokeContent(composition: Composition, content: (Any?, Any?) -> Any?) {
        content(composition, 1)
    }
}

object Sentinel {
    val EMPTY = Any()
}
