// Stand-in for Compose runtime's observer of state reads: t records one read value.
package H

open class L_2 : P_2 {
    @JvmField val reads = ArrayList<Any?>()

    fun t(value: Any?) {
        reads.add(value)
    }
}
