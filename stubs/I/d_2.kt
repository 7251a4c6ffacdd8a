// Stand-in for Compose runtime's IdentityArraySet: a is the size, get reads by index.
package I

class d_2(@JvmField val values: Array<Any?>) {
    @JvmField var a: Int = values.size

    fun get(index: Int): Any? = values[index]
}
