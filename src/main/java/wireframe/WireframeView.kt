package wireframe

/** One element of a recorded wireframe: what was drawn in it and the elements nested in it. */
class WireframeView {
    @JvmField
    val skeletons: MutableList<Any?> = ArrayList()

    @JvmField
    val children: MutableList<WireframeView> = ArrayList()
}
