// Stand-in for Compose UI's SemanticsConfiguration: f sets a property.
package l0

open class f_2 : s_2 {
    @JvmField val props = LinkedHashMap<Any?, Any?>()

    fun f(key: Any?, value: Any?) {
        props[key] = value
    }
}
