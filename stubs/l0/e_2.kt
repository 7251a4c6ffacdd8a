// Stand-in for Compose UI's SemanticsActions: m is the dismiss action's key.
package l0

object e_2 {
    @JvmField val m = o_2()
}
