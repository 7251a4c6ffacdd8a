/*
 * Holds up to three untyped arguments and runs the action picked by number. The actions are
 * composing optional content in a group, placement and layout passes over a node's children,
 * detaching view listeners, measuring text width, building an error message, drawing a view,
 * finishing a screenshot capture, or loading a certificate chain. invoke sends numbers 0 to 3 and
 * 5 to applyChanges, and 9 plus any unlisted number to loadCertificates; the rest run inline. Each
 * branch casts first, second and third to the types it needs, so a mismatch throws
 * ClassCastException at run time.
 */
package app.core

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.BoringLayout
import android.text.Layout
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.view.ViewGroup
import capture.CaptureSession
import com.google.android.gms.internal.measurement.t2_2
import frame.Screenshot
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import listener.AttachListener
import net.Endpoint
import net.PinningPolicy
import net.SessionInfo
import node.ChildActions
import node.LayoutNode
import node.LayoutPass
import node.MeasureDelegate
import node.NodeCoordinator
import node.PlacementDelegate
import observers.ScreenshotObservers
import platform.ContainerListener
import platform.HostView
import scheduling.Scheduler
import spans.ScaledSpacingSpan
import spans.SpacingSpan
import stats.FrameStats
import text.TextMetrics
import views.ViewListeners

/**
 * A set of deferred actions; [number] selects which one runs.
 */
class DeferredAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val number: Int
) : Lambda<Any>(0), () -> Any {

    fun applyChanges() {
        when (number) {
            0 -> {
                // A non-null first block is always composed. Only without it do the composition's
                // active flag and third decide.
                val startBlock = first as ((Any?, Any?) -> Any?)?
                val key = ComposeRuntime.contentKey
                val composition = second as Composition
                if (startBlock != null) {
                    composition.startGroup(200, key)
                    ComposeRuntime.invokeContent(composition, startBlock)
                } else {
                    // Skipping returns before endGroup because no group was started on this path.
                    if (!composition.active || third == null || third == Sentinel.EMPTY) {
                        composition.skipGroup()
                        return
                    }
                    composition.startGroup(200, key)
                    ComposeRuntime.invokeContent(composition, third as (Any?, Any?) -> Any?)
                }
                // Closes the group opened by either startGroup call above.
                composition.endGroup(false)
            }

            1 -> {
                val placement = first as PlacementDelegate
                val children = placement.layoutState.node.children()
                val itemCount = children.size
                if (itemCount > 0) {
                    val content = children.content
                    var c = 0
                    do {
                        val child = (content[c] as LayoutNode).delegates.placement!!
                        // Each child's placed flag is saved and then cleared, so after
                        // placeChildren, isPlaced shows only the children placed in this pass.
                        child.wasPlaced = child.isPlaced
                        child.isPlaced = false
                    } while (++c < itemCount)
                }
                val measuredChildren = (second as MeasureDelegate).node.children()
                val nodeCount = measuredChildren.size
                if (nodeCount > 0) {
                    val content = measuredChildren.content
                    var c = 0
                    do {
                        val node = content[c] as LayoutNode
                        if (node.placeUsage == 2) {
                            node.placeUsage = 3
                        }
                    } while (++c < nodeCount)
                }
                // The reset runs before placeChildren and the update runs after it, so the two
                // bracket the parent's placement of its children.
                placement.runForChildren(ChildActions.resetBeforePlacement)
                (third as NodeCoordinator).measureResult().placeChildren()
                placement.runForChildren(ChildActions.updateAfterPlacement)
                val placedChildren = placement.layoutState.node.children()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var c = 0
                    do {
                        val child = (content[c] as LayoutNode).delegates.placement!!
                        // A child that placeChildren did not place this time is marked not placed.
                        if (!child.isPlaced) {
                            child.markNotPlaced()
                        }
                    } while (++c < placedCount)
                }
            }

            2 -> {
                val delegate = first as MeasureDelegate
                val node = delegate.node
                // nextPlaceOrder restarts at 0 for this pass, and Int.MAX_VALUE marks a child as
                // not yet placed. previousPlaceOrder keeps the old order for the comparison below.
                node.nextPlaceOrder = 0
                val children = node.children()
                val count = children.size
                if (count > 0) {
                    val content = children.content
                    var c = 0
                    do {
                        val child = content[c] as LayoutNode
                        child.previousPlaceOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.measureUsage == 2) {
                            child.measureUsage = 3
                        }
                    } while (++c < count)
                }
                val pass = second as LayoutPass
                pass.runForChildren(ChildActions.resetBeforeLayout)
                (third as LayoutNode).coordinator().measureResult().placeChildren()
                val parent = delegate.node
                val placed = parent.children()
                val placedCount = placed.size
                if (placedCount > 0) {
                    val content = placed.content
                    var c = 0
                    do {
                        val child = content[c] as LayoutNode
                        // Any change of order invalidates the parent's order and layer. For
                        // example, a child moving from order 2 to 0 only invalidates, while a
                        // child left at Int.MAX_VALUE was not placed and is also marked that way.
                        if (child.previousPlaceOrder != child.placeOrder) {
                            parent.invalidateOrder()
                            parent.invalidateLayer()
                            if (child.placeOrder == Int.MAX_VALUE) {
                                child.markNotPlaced()
                            }
                        }
                    } while (++c < placedCount)
                }
                // updateAfterLayout runs only after every child's order has been checked.
                pass.runForChildren(ChildActions.updateAfterLayout)
            }

            3 -> {
                val view: View = first as HostView
                // Removes both the attach-state listener and the container listener from this
                // view, so neither fires again for it.
                view.removeOnAttachStateChangeListener(second as AttachListener)
                val listener = third as ContainerListener
                ViewListeners.forView(view).listeners.remove(listener)
            }

            else -> {
                (first as androidx.fragment.app.p_2).f.e(second as ViewGroup, third)
            }
        }
    }

    fun loadCertificates(): List<*> {
        return when (number) {
            9 -> {
                // Without a chain cleaner, the given certificates are used unchanged.
                val cleaner: t2_2? = (first as PinningPolicy).chainCleaner
                val cleaned: List<*>?
                if (cleaner == null) {
                    cleaned = null
                } else {
                    val certificates = second as List<Certificate>
                    // third is the host name passed to the cleaner along with the chain. If the
                    // cleaner returns null, the original list is used, and every certificate is
                    // then cast to X509Certificate.
                    cleaned = cleaner.b(third as String, certificates)
                }
                (cleaned ?: second as List<*>).map { it as X509Certificate }
            }

            else -> {
                // This branch requires a chain cleaner, and a null one throws here. The chain
                // comes from the session's peer certificates and the host from the endpoint URL.
                // The result is returned without mapping.
                val cleaner: t2_2 = (first as PinningPolicy).chainCleaner!!
                val certificates = (second as SessionInfo).peerCertificates()
                cleaner.b((third as Endpoint).url.host, certificates)
            }
        }
    }

    override fun invoke(): Any {
        when (number) {
            // Numbers 0 through 3 and 5 all run applyChanges, where 5 takes its last branch.
            0 -> {
                applyChanges()
                return Unit
            }

            1 -> {
                applyChanges()
                return Unit
            }

            2 -> {
                applyChanges()
                return Unit
            }

            3 -> {
                applyChanges()
                return Unit
            }

            // Width of a text layout, rounded up by half a pixel when letter spacing may widen it.
            4 -> {
                // Boring metrics, when present, give the width directly. Otherwise the desired
                // width of the whole text is rounded up to a whole pixel.
                var width: Float? = null
                val metrics = (first as TextMetrics).boringMetrics.value as BoringLayout.Metrics?
                if (metrics != null) {
                    width = metrics.width.toFloat()
                }
                val measured: Float =
                    width ?: run {
                        val sequence = second as CharSequence
                        Math.ceil(
                            Layout.getDesiredWidth(sequence, 0, sequence.length, third as TextPaint).toDouble()
                        ).toFloat()
                    }
                val sequence = second as CharSequence
                val paint: Paint = third as TextPaint
                // A zero width is returned as is. For example, a width of 120 with letter spacing
                // 0.05 becomes 120.5, while 120 with no spacing spans and no letter spacing stays
                // 120.
                if (measured != 0.0f) {
                    // nextSpanTransition returns the text length when no span of that type exists,
                    // so any other result means the text has such a span.
                    val hasSpacingSpans =
                        sequence is Spanned &&
                            (sequence.nextSpanTransition(-1, sequence.length, SpacingSpan::class.java) != sequence.length ||
                                sequence.nextSpanTransition(-1, sequence.length, ScaledSpacingSpan::class.java) != sequence.length)
                    if (!hasSpacingSpans && paint.letterSpacing == 0.0f) {
                        return measured
                    }
                    return measured + 0.5f
                }
                return measured
            }

            5 -> {
                applyChanges()
                return Unit
            }

            6 -> {
                // Builds a failure message from the file name, the byte count and the exception
                // message, and returns it as the result.
                return StringBuilder("writeBytes(): file = ")
                    .append((first as File).name)
                    .append(", bytes = ")
                    .append((second as ByteArray).size)
                    .append(" - failed with Exception: ")
                    .append((third as Exception).message)
                    .toString()
            }

            7 -> {
                val laidOut = first as Ref.BooleanRef
                val view = second as View
                // Whether the view is laid out is written to the shared flag, so the caller can
                // tell if anything was drawn. Nothing is drawn when it is false.
                laidOut.element = view.isLaidOut
                if (laidOut.element) {
                    val background: Drawable? = view.background
                    if (background != null) {
                        // The background is drawn before the scroll translation is applied.
                        background.draw(third as Canvas)
                    }
                    val canvas = third as Canvas
                    val save = canvas.save()
                    // Translating by the negative scroll draws scrolled content from the canvas
                    // origin. restoreToCount then undoes the translation.
                    canvas.translate(
                        -view.scrollX.toFloat(),
                        -view.scrollY.toFloat()
                    )
                    view.draw(canvas)
                    canvas.restoreToCount(save)
                }
                return Unit
            }

            8 -> {
                val session = first as CaptureSession
                val pipeline = session.pipeline
                // The screenshot is read from the shared ref at the time this runs, and it may be
                // null.
                val screenshot = (second as Ref.ObjectRef<*>).element as Screenshot?
                val stats = third as FrameStats
                val notifyListeners = session.notifyListeners
                // On every run, capture state and the pipeline's pending frame, stats and request
                // are cleared and the scheduler is released, before any notification.
                ScreenshotObservers.state.capturing = false
                pipeline.pendingFrame = null
                pipeline.pendingStats = null
                pipeline.pendingRequest = null
                (pipeline.scheduler as Scheduler).release()
                // History and listeners see the screenshot only when notification is on and a
                // screenshot was produced, with a web page's rects for it blacked out.
                if (notifyListeners && screenshot != null) {
                    ServiceLocator.getInstance().occludeRectsOn(screenshot.bitmap)
                    ScreenshotObservers.history.record(screenshot)
                    // Listeners are called in list order with the same screenshot and stats.
                    for (listener in ScreenshotObservers.listeners) {
                        listener.onNewScreenshot(screenshot, stats)
                    }
                }
                return Unit
            }

            // Number 9 maps the chain to X509Certificate. Any other unlisted number goes through
            // the other branch of loadCertificates.
            9 -> return loadCertificates()

            else -> return loadCertificates()
        }
    }
}
