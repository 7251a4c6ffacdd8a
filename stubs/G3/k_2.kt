// Stand-in for Glide's Downsampler.DecodeCallbacks.
package G3

/** Told when the bounds of an image are read and when a bitmap is decoded. */
interface k_2 {
    fun s()
    fun m(p0: android.graphics.Bitmap, p1: A3.d_2?)
}
