// Stand-in for Compose's ProvidableCompositionLocal: b pairs it with a value; a is the content-colour local.
package F

class g_2 {
    fun b(value: Any?): H.u0_2 = H.u0_2(this, value)

    companion object {
        @JvmField val a = g_2()
    }
}
