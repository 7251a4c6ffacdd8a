// Stand-in for an obfuscated library class whose static c works on one of its instances with a D4.i_2.
package u4

/** Plain: the library's work is not here; c records the value it was given. */
open class i_2 {
    @JvmField var last: D4.i_2? = null

    companion object {
        @JvmStatic fun c(target: i_2, value: D4.i_2) {
            target.last = value
        }
    }
}
