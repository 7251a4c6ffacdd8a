// Stand-in for Compose UI's SemanticsPropertyKey: a sets it on a receiver, as a property delegate; d is one key.
package l0

class o_2 {
    fun a(receiver: s_2, property: Any?, value: Any?) {
        (receiver as f_2).f(this, value)
    }

    companion object {
        @JvmField val d = o_2()
    }
}
