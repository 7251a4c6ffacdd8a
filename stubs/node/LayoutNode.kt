// Stand-in for Compose UI's layout nodes and their measure and placement delegates: holds the tree it is given and lays out nothing.
package node

import nodes.TreeNode

class LayoutNode(private val coordinator: NodeCoordinator? = null) : TreeNode() {
    val childNodes = ArrayList<LayoutNode>()
    val delegates = NodeDelegates()
    var placeUsage = 0
    var measureUsage = 0
    var nextPlaceOrder = 0
    var previousPlaceOrder = 0
    var placeOrder = 0

    fun children() = NodeVector(childNodes.toTypedArray<Any?>())
    fun invalidateOrder() {}
    fun invalidateLayer() {}
    fun markNotPlaced() {}
    fun coordinator() = coordinator!!
}

class NodeVector(val content: Array<Any?>) {
    val size get() = content.size
}

class NodeDelegates {
    var placement: PlacementDelegate? = null
}

class LayoutState(val node: LayoutNode)

/** The lookahead placement of one node; runForChildren runs an action on each child's placement. */
class PlacementDelegate(val layoutState: LayoutState) {
    var wasPlaced = false
    var isPlaced = false

    fun markNotPlaced() {
        isPlaced = false
    }

    fun runForChildren(action: (Any?) -> Unit) =
        layoutState.node.childNodes.forEach { it.delegates.placement?.let(action) }
}

class MeasureDelegate(val node: LayoutNode)

class LayoutPass(val node: LayoutNode) {
    fun runForChildren(action: (Any?) -> Unit) = node.childNodes.forEach(action)
}

interface MeasureResult {
    fun placeChildren()
}

class NodeCoordinator(private val result: MeasureResult) {
    fun measureResult() = result
}

/** The per-child steps around placement; the stand-in keeps no alignment lines, so they do nothing. */
object ChildActions {
    val resetBeforePlacement: (Any?) -> Unit = {}
    val updateAfterPlacement: (Any?) -> Unit = {}
    val resetBeforeLayout: (Any?) -> Unit = {}
    val updateAfterLayout: (Any?) -> Unit = {}
}
