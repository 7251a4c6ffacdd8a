// Stand-in for Kotlin's Function3 under its shrunk name, whose call is named f.
package Fc

interface f_2 {
    fun f(a: Any?, b: Any?, c: Any?): Any?
}
