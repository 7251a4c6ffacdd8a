// Stand-in for the Facebook Android SDK's tensor shape helper.
package app.tensor

/** Shape arithmetic. */
object TensorShapes {
    /** The number of values a tensor of this shape holds: the product of its dimensions. */
    @JvmStatic
    fun capacity(shape: IntArray): Int = shape.fold(1) { acc, d -> acc * d }
}
