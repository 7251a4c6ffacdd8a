// Stand-in for Compose UI's layout node as the depth-sorted set sees it: its depth and whether it is attached.
package nodes

open class TreeNode {
    @JvmField var depth = 0
    var attached = false

    fun isAttached() = attached
}
