// Stand-in for an obfuscated helper class merged from Compose's Rect(offset, size) and composableLambda.
package S6

object a_2 {
    /** A Rect at offset, of a size packed as floats. */
    @JvmStatic fun c(offset: W.c_2, size: Long): W.d_2 {
        val left = Float.fromBits((offset.a shr 32).toInt())
        val top = Float.fromBits(offset.a.toInt())
        return W.d_2(left, top, left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits(size.toInt()))
    }

    /** Plain: no composer groups are kept, so the lambda itself stands for its composable. */
    @JvmStatic fun n(composer: H.m_2, key: Int, lambda: Any?): Any? = lambda
}
