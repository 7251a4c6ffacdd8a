package stats

/**
 * What capturing one frame took: the views and surfaces captured and the nanoseconds spent on each
 * kind.
 */
data class FrameStats(
    val viewCaptures: Int,
    val viewCaptureNanos: Long,
    val surfaceCaptures: Int,
    val surfaceCaptureNanos: Long
)
