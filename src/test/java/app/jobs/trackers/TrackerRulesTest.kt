/*
 * Robolectric tests of three tracking rules: re-hooking of a window callback after a root's
 * activity tag is cleared, settling of orientation readings over virtual time, and matching of a
 * touched element's path against the latest frame snapshot. The first two start the SDK and move
 * the main looper by hand. The third builds an owner and recorder directly, so its records come
 * only from its recordEvent calls.
 */
package app.jobs.trackers

import android.os.Looper
import app.interaction.tracking.ElementNodeInfo
import app.interaction.tracking.InteractionLogger
import app.interaction.tracking.OrientationTracker
import app.interaction.tracking.TrackingRegistry
import app.interaction.tracking.ViewHierarchyOwner
import app.interaction.tracking.ViewHierarchyRecorder
import app.lifecycle.tracker.R
import app.lifecycle.tracker.ViewWindowCallback
import app.start.startSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import records.ElementNode
import records.OrientationEvent
import records.ViewEventRecord
import snapshot.FrameSnapshot
import snapshot.SnapshotNode
import snapshot.SnapshotView
import snapshot.SnapshotWindow
import java.time.Duration

/** The rules the tracking jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class TrackerRulesTest {
    /**
     * Runs every main-looper task due within the given virtual milliseconds; the tests use 16 ms
     * as one frame.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun eachFrameARootWhoseActivityChangedIsHookedAgainOnlyWhileTheActivityIsResumed() {
        startSdk()
        val controller = Robolectric.buildActivity(FormActivity::class.java).setup()
        val window = controller.get().window
        val hooked = window.callback
        // A cleared activity tag makes the root look as if its activity changed, so the next frame
        // must wrap the callback again in a new ViewWindowCallback instance.
        window.decorView.setTag(R.id.tracker_root_view_activity, null)
        idle(16)
        assertTrue(window.callback is ViewWindowCallback)
        assertNotSame(hooked, window.callback)

        // While the activity is paused, the frame leaves the callback unwrapped; resuming plus one
        // more frame wraps it again.
        controller.pause()
        window.decorView.setTag(R.id.tracker_root_view_activity, null)
        idle(16)
        assertFalse(window.callback is ViewWindowCallback)
        controller.resume()
        idle(16)
        assertTrue(window.callback is ViewWindowCallback)
    }

    @Test
    fun theSensorReportsAnOrientationOnceItHasSettledForASecond() {
        startSdk()
        Robolectric.buildActivity(FormActivity::class.java).setup()
        val tracker = TrackingRegistry.trackers.filterIsInstance<OrientationTracker>().single()
        val sensor = tracker.orientationListener
        sensor.onOrientationChanged(90)
        idle(500)
        // These readings come 500 ms after the first one, and the test expects only one
        // orientation to be logged 999 ms after them.
        sensor.onOrientationChanged(10)
        sensor.onOrientationChanged(270)
        idle(999)
        assertEquals(listOf(1), tracker.logger.records.filterIsInstance<OrientationEvent>().map { it.orientation })
        // The last millisecond brings the latest reading to a full second. Then -1 and 90 under
        // the natural-landscape flag add one more record, for three in all.
        idle(1)
        tracker.isNaturalLandscape = true
        sensor.onOrientationChanged(-1)
        sensor.onOrientationChanged(90)
        idle(1000)
        assertEquals(listOf(1, 2, 1), tracker.logger.records.filterIsInstance<OrientationEvent>().map { it.orientation })
    }

    @Test
    fun aTouchedElementsPathIsResolvedInTheLatestFrame() {
        val row = SnapshotNode("row", emptyList())
        val list = SnapshotNode("list", listOf(SnapshotNode("header", emptyList()), row))
        val screen = SnapshotNode("screen", listOf(list))
        val owner = ViewHierarchyOwner(InteractionLogger())
        val recorder = ViewHierarchyRecorder(owner)
        val path = arrayListOf(ElementNodeInfo("list", null, "home"), ElementNodeInfo("row", 3, null))
        // No frame has been seen yet, so the path cannot be resolved and elements stays null; the
        // fifth argument is kept as inputType.
        recorder.recordEvent(1L, 10, 20, 4098, 2, true, path, false)
        // The window's first view has no tree, so the search must go on to the second view, which
        // holds screen > list > [header, row].
        owner.onFrameUpdate(FrameSnapshot(listOf(SnapshotWindow(listOf(SnapshotView(null), SnapshotView(listOf(screen)))))))
        recorder.recordEvent(2L, 10, 20, 4098, 5, true, path, false)
        // A path naming only the row still resolves, with its list ancestor filled in and no
        // fragment tag; a path through an unknown footer gives an empty list, not null.
        recorder.recordEvent(3L, 10, 20, 4098, 1, true, arrayListOf(ElementNodeInfo("row", 3, null)), false)
        recorder.recordEvent(4L, 10, 20, 4098, 1, true, arrayListOf(ElementNodeInfo("list", null, null), ElementNodeInfo("footer", null, null)), false)

        val records = owner.logger.records.map { it as ViewEventRecord }
        assertEquals(listOf(2, 5, 1, 1), records.map { it.inputType })
        assertNull(records[0].elements)
        fun steps(r: ViewEventRecord) = r.elements.map { (it as ElementNode).run { Triple(node.identity, positionInList, fragmentTag) } }
        assertEquals(listOf(Triple("list", null, "home"), Triple("row", 3, null)), steps(records[1]))
        assertEquals(listOf(Triple("list", null, null), Triple("row", 3, null)), steps(records[2]))
        assertEquals(emptyList<Any>(), records[3].elements)
    }
}
