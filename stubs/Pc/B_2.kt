// Stand-in for an obfuscated helper class merged from Compose's IntOffset packing and a library's collect step.
package Pc

object B_2 {
    /** Packs x and y as ints into one long, x in the high half. */
    @JvmStatic fun b(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** Plain: the library's collect step is not here, so nothing is handed to collector. */
    @JvmStatic fun e(data: Any?, key: Any?, collector: h4.o_2) {
    }
}
