// Stand-in for Compose foundation's bring-into-view node: c is its layout coordinates once placed.
package B

open class i_2 {
    @JvmField var c: g0.h_2? = null
}
