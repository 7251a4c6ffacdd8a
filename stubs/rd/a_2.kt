// Stand-in for an obfuscated helper class merged from Compose's IntSize.toSize and kotlinx's undelivered-element call.
package rd

object a_2 {
    /** Turns an IntSize (ints packed) into a Size (floats packed). */
    @JvmStatic fun e0(size: Long): Long {
        val width = (size shr 32).toInt().toFloat()
        val height = (size and 0xFFFFFFFFL).toInt().toFloat()
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** Calls onUndelivered with element; what it throws comes back, joined to an earlier failure. */
    @JvmStatic fun m(onUndelivered: (Any?) -> Any?, element: Any?, earlier: RuntimeException?): RuntimeException? {
        try {
            onUndelivered(element)
        } catch (e: Throwable) {
            if (earlier != null && earlier.cause !== e) {
                earlier.addSuppressed(e)
            } else {
                return RuntimeException("Exception in undelivered element handler for $element", e)
            }
        }
        return earlier
    }
}
