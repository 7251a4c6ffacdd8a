package metrics

/**
 * Counts view and surface captures and the time spent on them, in nanoseconds.
 */
object CaptureMetrics {
    @JvmField var viewCaptures = 0
    @JvmField var viewCaptureNanos = 0L
    @JvmField var surfaceCaptures = 0
    @JvmField var surfaceCaptureNanos = 0L
}
