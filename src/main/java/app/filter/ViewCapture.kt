package app.filter

import description.ViewRegion

/**
 * The capture of one view: the window it is in, the region it covers, and the bitmap it is drawn
 * into.
 */
class ViewCapture(val windowDescription: ViewRegion, val viewDescription: ViewRegion) {
    private val image by lazy { viewDescription.newBitmap() }

    /** The bitmap of the view's size, made on first use. */
    fun bitmap() = image
}
