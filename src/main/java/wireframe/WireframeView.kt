package wireframe

/** One element of a recorded wireframe and the elements nested in it. */
class WireframeView {
    @JvmField
    val children: MutableList<WireframeView> = ArrayList()
}
