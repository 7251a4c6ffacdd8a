// Stand-in for Compose UI's pointer-input node: a is its layout coordinates, for the size.
package d0

open class u_2 : w_2 {
    @JvmField var a: g0.h_2? = null
}
