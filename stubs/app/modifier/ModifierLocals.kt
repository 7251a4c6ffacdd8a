// Stand-ins for Compose UI's modifier-local pieces: ModifierLocalKey, and the manager of inserted and removed providers.
package app.modifier

import androidx.compose.ui.node.BackwardsCompatNode
import app.collection.ObjectVector
import app.ui.ModifierNode

/** A modifier local. */
open class ModifierLocalKey

/** Compose's ModifierLocalManager: nodes and keys whose providers changed, in parallel vectors. */
class ModifierLocalTracker {
    @JvmField val layoutNodes = ObjectVector(arrayOfNulls<Any?>(16))
    @JvmField val layoutNodeKeys = ObjectVector(arrayOfNulls<Any?>(16))
    @JvmField val compatNodes = ObjectVector(arrayOfNulls<Any?>(16))
    @JvmField val compatNodeKeys = ObjectVector(arrayOfNulls<Any?>(16))

    companion object {
        /** Adds to set every compat node from node down its child chain; plain, as reads of key are not tracked. */
        @JvmStatic fun invalidateConsumersOf(node: ModifierNode, key: ModifierLocalKey, set: HashSet<BackwardsCompatNode>) {
            var current: ModifierNode? = node
            while (current != null) {
                if (current is BackwardsCompatNode) set.add(current)
                current = current.child
            }
        }
    }
}
