package description

import android.graphics.Bitmap
import android.graphics.Rect

/**
 * The area a view covers on screen; regions are collected for occlusion and wireframes and shifted
 * into their parent's coordinates.
 */
class ViewRegion(val bounds: Rect) {
    /** A new bitmap of the region's size. */
    fun newBitmap(): Bitmap = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888)
}
