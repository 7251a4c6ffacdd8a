// Stand-in for Compose foundation's MutableInteractionSource: keeps the interactions emitted to it.
package z

open class m_2 {
    @JvmField val interactions = ArrayList<Any?>()
}
