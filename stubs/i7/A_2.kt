// Stand-in for the Supplier of a Play services measurement flag value.
package i7

/** Supplies one value. */
interface A_2 {
    fun c(): Any
}
