/*
 * Runs one scoped or timed task, picked by mode, with four untyped arguments. Mode 0 temporarily
 * points a composition at another change list and reader, with its node indexes cleared, then
 * applies pending work and restores all three. Modes 1 and 2 count a capture, add its time in
 * nanoseconds to CaptureMetrics even when the capture throws, and then complete the given
 * Completion.
 */
package app.core

import android.graphics.Bitmap
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import capture.CaptureSession
import capture.Renderer
import capture.SurfaceCapture
import app.filter.ViewCapture
import kotlin.jvm.internal.Lambda
import metrics.CaptureMetrics
import sync.Completion

/**
 * Mode 0 replays pending changes against a given reader; modes 1 and 2 capture a view or a surface and
 * record the time spent.
 */
class TimedAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                val composition = first as Composition
                val changes = second as List<Any?>
                val reader = third as SlotReader
                val tracker = fourth as PendingTracker?
                val previousChanges = composition.changes
                // Nested finally blocks restore the reader and node indexes, then the changes,
                // even when applying pending work throws.
                try {
                    composition.changes = changes
                    val previousReader = composition.reader
                    val previousNodeIndexes = composition.nodeIndexes
                    composition.nodeIndexes = null
                    try {
                        composition.reader = reader
                        // the tracker has to be present while the changes are replayed
                        tracker!!
                        // A null tracker throws before anything is applied, and the finally blocks
                        // still restore the swapped state.
                        Composition.applyPending(composition, null, null)
                    } finally {
                        composition.reader = previousReader
                        composition.nodeIndexes = previousNodeIndexes
                    }
                } finally {
                    composition.changes = previousChanges
                }
                Unit
            }

            1 -> {
                val session = second as CaptureSession
                val view = third as View
                val result = fourth as ViewCapture
                CaptureMetrics.viewCaptures++
                val start = System.nanoTime()
                // The elapsed time is added even if rendering throws, but complete() is reached
                // only after render returns normally.
                try {
                    val renderer: Renderer = session.renderer
                    val windowDescription = result.windowDescription
                    val viewDescription = result.viewDescription
                    renderer.render(view, windowDescription, viewDescription, result.bitmap())
                } finally {
                    val elapsed = System.nanoTime() - start
                    CaptureMetrics.viewCaptureNanos += elapsed
                }
                (first as Completion).complete()
                Unit
            }

            else -> {
                val session = second as CaptureSession
                val surfaceView = third as SurfaceView
                val capture = fourth as SurfaceCapture
                CaptureMetrics.surfaceCaptures++
                val start = System.nanoTime()
                try {
                    val renderer = session.renderer
                    val bitmap: Bitmap = capture.bitmap()
                    // An invalid surface skips the copy, but the capture is still counted, timed
                    // and completed.
                    if (surfaceView.holder.surface.isValid) {
                        try {
                            // PixelCopy.request is asynchronous, and its result goes to the
                            // renderer's copyListener on the renderer's handler. The recorded time
                            // therefore covers only issuing the request, and complete() can run
                            // before the copy finishes.
                            PixelCopy.request(
                                surfaceView,
                                bitmap,
                                renderer.copyListener,
                                renderer.handler
                            )
                        } catch (e: IllegalArgumentException) {
                            // a rejected copy request is skipped
                        }
                    }
                } finally {
                    val elapsed = System.nanoTime() - start
                    CaptureMetrics.surfaceCaptureNanos += elapsed
                }
                (first as Completion).complete()
                Unit
            }
        }
    }
}
