// Stand-in for Compose UI's BackwardsCompatNode: D re-reads its modifier locals, counted here.
package androidx.compose.ui.node

/** Plain: no modifier locals are held, so D only counts how often their consumers were told to update. */
open class BackwardsCompatNode : app.ui.ModifierNode() {
    @JvmField var updates = 0

    fun D() {
        updates++
    }
}
