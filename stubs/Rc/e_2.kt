// Stand-in for kotlinx's channel symbols under a shrunk name: l is one marker.
package Rc

object e_2 {
    @JvmField val l = Any()
}
