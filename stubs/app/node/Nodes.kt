// Stand-ins for Compose UI's layout-node pieces: NodeCoordinator, LayoutNode with its delegates, and the child walk.
package app.node

import app.collection.ObjectVector
import app.ui.ModifierNode

/** Compose's NodeCoordinator: invalidate asks for its layer to be redrawn. */
open class Coordinator(@JvmField val parentCoordinator: Coordinator?) {
    @JvmField var invalidated = false

    fun invalidate() {
        invalidated = true
    }

    companion object {
        /** The graphics-layer scope shared by all coordinators. */
        @JvmField val sharedScope = Any()
    }
}

/** Compose's LayoutNode: the head of its node chain and its layout delegate. */
class LayoutTreeNode(head: ModifierNode, lookahead: Boolean) {
    class Chain(@JvmField val head: ModifierNode)

    class Pass {
        @JvmField var layoutPending = false
    }

    class Delegate(lookahead: Boolean) {
        @JvmField val measureDelegate = Pass()
        @JvmField val lookaheadDelegate: Pass? = if (lookahead) Pass() else null
    }

    @JvmField val nodeChain = Chain(head)
    @JvmField val layoutDelegate = Delegate(lookahead)
}

/** Compose's walk into the nodes of child layout nodes. */
object NodeTraversal {
    /** Plain: no layout tree is held, so node has no child layout nodes to add. */
    @JvmStatic fun addChildren(vector: ObjectVector<ModifierNode>, node: ModifierNode) {
    }
}
