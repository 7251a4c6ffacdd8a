/*
 * Tests capture steps on Robolectric: drawing one view into a bitmap cut by a window region,
 * handing a finished screenshot to listeners and history, and shifting view regions by offsets.
 * redView gives a solid red view that is measured and laid out at a chosen size. session builds a
 * capture session whose renderer posts to the main looper and has an empty callback.
 * CaptureMetrics and ScreenshotObservers are global, so the tests read counters beforehand and
 * remove their listener afterwards.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import app.filter.ViewCapture
import capture.CaptureSession
import capture.Renderer
import description.ViewRegion
import frame.Screenshot
import kotlin.jvm.internal.Ref
import metrics.CaptureMetrics
import observers.ScreenshotObservers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stats.FrameStats
import sync.Completion

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which the getPixel asserts
 * depend on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureTest {
    private fun redView(width: Int, height: Int) = View(RuntimeEnvironment.getApplication()).apply {
        setBackgroundColor(Color.RED)
        // Exact measure specs followed by a layout at the origin give the view a size without a
        // parent. With no size, nothing would be drawn.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    private fun session(notify: Boolean) = CaptureSession(Renderer(Handler(Looper.getMainLooper())) {}, notify)

    @Test
    fun viewCaptureDrawsTheViewIntoABitmapOfItsSize() {
        // The window ends 20 pixels into the view, so the view's right half stays undrawn.
        val capture = ViewCapture(ViewRegion(Rect(0, 0, 30, 100)), ViewRegion(Rect(10, 20, 50, 50)))
        val completion = Completion()
        val before = CaptureMetrics.viewCaptures

        TimedAction(completion, session(true), redView(40, 30), capture, 1).invoke()

        // The bitmap takes the view's full size, 40 by 30, even though only part of it is drawn.
        val bitmap = capture.bitmap()
        assertEquals(40, bitmap.width)
        assertEquals(30, bitmap.height)
        assertEquals(Color.RED, bitmap.getPixel(0, 0))
        // The view's left edge is at 10 and the window's right edge is at 30, so columns 0 to 19
        // are drawn. Column 20 reads 0 because the bitmap starts out transparent.
        assertEquals(Color.RED, bitmap.getPixel(19, 29))
        assertEquals(0, bitmap.getPixel(20, 0))
        // await(0) does not wait, so the capture must signal completion before it returns.
        assertTrue(completion.await(0))
        // The counter is global, so the check compares it with the value read before the capture.
        assertEquals(before + 1, CaptureMetrics.viewCaptures)
    }

    @Test
    fun finishedScreenshotReachesListenersAndHistory() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        val laidOut = Ref.BooleanRef()
        // Draws the red view into the bitmap through a Canvas. The pixel check further down
        // confirms the listener got this same bitmap.
        DeferredAction(laidOut, redView(8, 8), Canvas(bitmap), 7).invoke()
        assertTrue(laidOut.element)
        val screenshot = Screenshot(bitmap, 1L)
        val stats = FrameStats(1, 10L, 0, 0L)
        val heard = ArrayList<Pair<Screenshot, FrameStats>>()
        val listener = ScreenshotObservers.Listener { s, f -> heard += s to f }
        ScreenshotObservers.listeners += listener
        val session = session(true)
        // The test takes the scheduler permit first, so the final tryAcquire can show that
        // finishing the screenshot gave it back.
        assertTrue(session.pipeline.scheduler.tryAcquire())
        session.pipeline.pendingStats = stats
        // The test sets capturing first, so reading false afterwards proves the finish cleared it.
        ScreenshotObservers.state.capturing = true

        DeferredAction(session, Ref.ObjectRef<Screenshot?>().apply { element = screenshot }, stats, 8).invoke()
        // The listener is removed right away so that it does not collect screenshots from later
        // tests.
        ScreenshotObservers.listeners -= listener

        assertEquals(listOf(screenshot to stats), heard)
        assertSame(screenshot, ScreenshotObservers.history.screenshots.last())
        assertEquals(Color.RED, heard[0].first.bitmap.getPixel(4, 4))
        assertFalse(ScreenshotObservers.state.capturing)
        assertNull(session.pipeline.pendingStats)
        assertTrue(session.pipeline.scheduler.tryAcquire())
    }

    @Test
    fun regionsAreShiftedByTheOffsetsAndCollected() {
        val regions = ArrayList<Any?>()
        val top = Ref.IntRef().apply { element = 7 }
        // The x shift is fixed at 5, and the y shift is read from top at each call. So (0,0,10,10)
        // becomes (5,7,15,17), and after top becomes 9, (1,1,2,2) becomes (6,10,7,11).
        val shift = ScopeRemovalAction(5, regions, top)
        val first = ViewRegion(Rect(0, 0, 10, 10))
        val second = ViewRegion(Rect(1, 1, 2, 2))

        shift.invoke(first)
        top.element = 9
        shift.invoke(second)

        assertEquals(listOf(first, second), regions)
        assertEquals(Rect(5, 7, 15, 17), first.bounds)
        assertEquals(Rect(6, 10, 7, 11), second.bounds)
    }
}
