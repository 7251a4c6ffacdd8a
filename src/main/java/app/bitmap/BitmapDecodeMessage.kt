package app.bitmap

import android.graphics.Bitmap

/** The debug line of a sampled decode, built only when the logger asks for it: target and decoded sizes. */
class BitmapDecodeMessage(
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val bitmap: Bitmap,
) : () -> String {
    override fun invoke(): String = "decoded ${bitmap.width}x${bitmap.height} for ${width}x$height"
}
