// Stand-in for Compose UI's Modifier.Node: its place in the node chain and its kind bits.
package app.ui

abstract class ModifierNode {
    /** The node itself, as Compose's delegating nodes hand it out. */
    open val node: ModifierNode get() = this
    @JvmField var isAttached: Boolean = false
    @JvmField var child: ModifierNode? = null
    @JvmField var kindSet: Int = 0
    @JvmField var aggregateChildKindSet: Int = 0
}
