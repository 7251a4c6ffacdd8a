// Stand-in for a library's callback interface with its argument and result types (unidentified library).
package g2

/** The argument of i. */
class B_2

/** The result of d. */
open class H_2

/** The plain result that d builds. */
class p_2 : H_2()

/** Takes a B_2 and builds an H_2 of a size. */
interface s_2 {
    fun i(p0: B_2)
    fun d(size: Int, height: Int): H_2
}
