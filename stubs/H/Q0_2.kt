// Stand-in for Compose runtime's snapshot MutableState: holds a value; a (or update) sets it.
package H

open class Q0_2(initial: Any?) : Q.t_2 {
    override var value: Any? = initial

    fun a(newValue: Any?) {
        value = newValue
    }

    /** The same as a, under the name other callers use. */
    fun update(newValue: Any?) = a(newValue)
}
