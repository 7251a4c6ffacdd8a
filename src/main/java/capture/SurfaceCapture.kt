package capture

import description.ViewRegion

/**
 * The capture of a surface view covering [region]; its bitmap receives the surface's pixels.
 */
class SurfaceCapture(val region: ViewRegion) {
    private val image by lazy { region.newBitmap() }

    /** The bitmap of the region's size, made on first use. */
    fun bitmap() = image
}
