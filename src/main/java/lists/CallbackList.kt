package lists

/** A list that tells a callback of each element added to it. */
class CallbackList(@JvmField val list: ArrayList<Any?>, @JvmField val onAdd: (Any?) -> Unit) : AbstractMutableList<Any?>() {
    override val size: Int
        get() = list.size

    override fun get(index: Int): Any? = list[index]

    override fun add(index: Int, element: Any?) {
        list.add(index, element)
        onAdd(element)
    }

    override fun removeAt(index: Int): Any? = list.removeAt(index)

    override fun set(index: Int, element: Any?): Any? = list.set(index, element)
}
