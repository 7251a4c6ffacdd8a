package app.wireframe

import android.view.View
import app.timing.FrameTimer

/**
 * The reply to the plug-in side's "getWireframe" call: once the plug-in side answers, the view's
 * wireframe is captured, timed, and handed to the callback.
 */
class WireframeReply(
    private val callback: (Any?) -> Any?,
    private val capturer: WireframeCapturer,
    private val timer: FrameTimer,
    private val view: View,
) {
    fun success(result: Any?) {
        callback(timer.time { capturer.capture(view) })
    }
}
