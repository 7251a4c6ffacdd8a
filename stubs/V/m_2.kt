// Stand-in for Compose UI's ModifierLocalReadScope: a reads the current value of a modifier local.
package V

open class m_2 {
    @JvmField val locals = HashMap<Any?, Any?>()

    fun a(key: Any?): Any? = locals[key]
}
