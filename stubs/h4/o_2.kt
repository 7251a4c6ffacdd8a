// Stand-in for an obfuscated library collector: b holds what was collected, a adds one value.
package h4

class o_2 {
    @JvmField val b = ArrayList<Any?>()

    fun a(value: Any?) {
        b.add(value)
    }
}
