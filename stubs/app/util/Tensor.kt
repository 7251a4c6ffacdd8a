// Stand-in for the Facebook Android SDK's MTensor: a float tensor with a shape.
package app.util

/** A dense float tensor; data holds size values, the product of the shape. */
class Tensor(shape: IntArray) {
    @JvmField var shape: IntArray = shape
    @JvmField var size: Int = shape.fold(1) { acc, d -> acc * d }
    @JvmField var data: FloatArray = FloatArray(size)
}
