package capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import app.core.DeferredAction
import description.ViewRegion
import kotlin.jvm.internal.Ref

/**
 * Draws captured views into their bitmaps; surface copies report to [copyListener] on [handler].
 */
class Renderer(val handler: Handler, val copyListener: PixelCopy.OnPixelCopyFinishedListener) {
    /**
     * Draws [view], which covers [region], into [bitmap], leaving out what lies outside the
     * [window]. Returns whether the view was laid out; a view that is not is not drawn.
     */
    fun render(view: View, window: ViewRegion, region: ViewRegion, bitmap: Bitmap): Boolean {
        val canvas = Canvas(bitmap)
        val visible = Rect(window.bounds)
        visible.offset(-region.bounds.left, -region.bounds.top)
        canvas.clipRect(visible)
        val laidOut = Ref.BooleanRef()
        DeferredAction(laidOut, view, canvas, 7).invoke()
        return laidOut.element
    }
}
