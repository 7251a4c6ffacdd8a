package capture

import frame.Screenshot
import scheduling.Scheduler
import stats.FrameStats
import sync.Completion

/**
 * One screenshot being captured: the renderer that draws it, whether the observers hear of it, and
 * the frame data pending in its pipeline.
 */
class CaptureSession(val renderer: Renderer, val notifyListeners: Boolean, scheduler: Scheduler = Scheduler()) {
    val pipeline = Pipeline(scheduler)

    /** The frame, its stats and the capture request that are pending until the screenshot is done. */
    class Pipeline(val scheduler: Scheduler) {
        var pendingFrame: Screenshot? = null
        var pendingStats: FrameStats? = null
        var pendingRequest: Completion? = null
    }
}
