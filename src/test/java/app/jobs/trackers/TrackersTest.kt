/*
 * Robolectric tests, one per tracking job, each of which starts the SDK and opens a FormActivity
 * for one frame. They cover root hooking and release over the activity lifecycle, key and
 * orientation records, the keyboard rect from the two overlay frames, touches reaching registered
 * listeners, and focus records. FormActivity gives fixed targets: two EditTexts with ids 7 and 8
 * and a Button.
 */
package app.jobs.trackers

import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.interaction.tracking.InteractionLogger
import app.interaction.tracking.OverlayRectTracker
import app.interaction.tracking.TrackingRegistry
import app.interaction.tracking.ViewEventListener
import app.lifecycle.tracker.ActivityState
import app.lifecycle.tracker.R
import app.lifecycle.tracker.ViewWindowCallback
import app.start.startSdk
import capture.WindowManagerGlobals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import records.ActionEvent
import records.FocusEvent
import records.OrientationEvent
import records.OverlayRectEvent
import java.time.Duration

/** An activity that sets its content in onCreate, as apps do, so its decor view exists from then on. */
class FormActivity : FragmentActivity() {
    lateinit var name: EditText
    lateinit var mail: EditText
    lateinit var buy: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ids 7 and 8 are the viewIds that focusChangesAreRecorded expects in its FocusEvents.
        name = EditText(this).apply { id = 7 }
        mail = EditText(this).apply { id = 8 }
        buy = Button(this).apply { text = "Buy" }
        setContentView(LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; addView(name); addView(mail); addView(buy) })
    }
}

/** Each tracking job through the start, one test a job. */
@RunWith(RobolectricTestRunner::class)
class TrackersTest {
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Reads only the first registered tracker's logger; the tests look for orientation, action,
     * focus and overlay records there.
     */
    private fun records() = TrackingRegistry.trackers[0].logger.records
    private inline fun <reified T> tracker() = TrackingRegistry.trackers.filterIsInstance<T>().single()

    /**
     * setup() runs create, start and resume; the extra 16 ms idle lets per-frame hooks run before
     * a test checks them.
     */
    private fun open() = Robolectric.buildActivity(FormActivity::class.java).setup().also { idle(16) }

    @Test
    fun aRootViewIsFollowedFromItsAddingToItsRemoval() {
        startSdk()
        val controller = open()
        val decor = controller.get().window.decorView
        // The platform's own root list is read by reflection, so the decor view must be registered
        // with the window manager, not just seen by the trackers.
        assertTrue((WindowManagerGlobals.rootsField.get(WindowManagerGlobals.instance) as List<*>).contains(decor))
        assertEquals(ActivityState.RESUMED, decor.getTag(R.id.tracker_root_view_activity_state))
        assertSame(controller.get(), decor.getTag(R.id.tracker_root_view_activity))
        assertTrue(controller.get().window.callback is ViewWindowCallback)
        assertTrue(tracker<OverlayRectTracker>().rootViews.contains(decor))

        // After destroy, the root must be gone from the overlay tracker, the callback unwrapped,
        // and the frame-callback tag cleared.
        controller.pause().stop().destroy()
        assertFalse(tracker<OverlayRectTracker>().rootViews.contains(decor))
        assertFalse(controller.get().window.callback is ViewWindowCallback)
        assertNull(decor.getTag(R.id.tracker_root_view_frame_callback))
    }

    @Test
    fun backAndVolumeKeysAreRecorded() {
        startSdk()
        val decor = open().get().window.decorView
        // Four keys, each sent as a down then an up, are expected to give exactly three
        // ActionEvents, with kinds 3, 2, 1 in that order.
        for (code in intArrayOf(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_BACK)) {
            decor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            decor.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        }
        assertEquals(listOf(3, 2, 1), records().filterIsInstance<ActionEvent>().map { it.kind })
    }

    @Test
    fun aChangeOfOrientationIsRecorded() {
        val application = startSdk()
        open()
        RuntimeEnvironment.setQualifiers("+land")
        // The same landscape configuration is delivered twice; the expected list still has only
        // two entries, so the repeat must add no record.
        repeat(2) { application.onConfigurationChanged(application.resources.configuration) }
        assertEquals(listOf(1, 2), records().filterIsInstance<OrientationEvent>().map { it.orientation })
    }

    @Test
    fun theKeyboardsRectIsRecordedThroughTheTwoOverlayFrames() {
        startSdk()
        open()
        val overlay = tracker<OverlayRectTracker>().overlay!!
        val roots = WindowManagerGlobals.rootsField.get(WindowManagerGlobals.instance) as List<*>
        // Both overlay frames must be real roots in the window manager.
        assertTrue(roots.containsAll(listOf(overlay.primaryFrame, overlay.secondaryFrame)))
        val height = overlay.primaryFrame.height
        // The keyboard shows: the window that follows the input method shrinks.
        overlay.secondaryFrame.layout(0, 0, 1, height - 200)
        // Restoring the full height stands for the keyboard hiding. With height H, the shrink
        // records Rect(0, H - 200, screenRight, H), the bottom strip the frame lost, and the
        // restore records null.
        overlay.secondaryFrame.layout(0, 0, 1, height)
        // The frame's screen x plus its right edge gives the rect's right bound.
        val screenRight = overlay.secondaryFrame.run { IntArray(2).also { getLocationOnScreen(it) }[0] + right }
        assertEquals(listOf(Rect(0, height - 200, screenRight, height), null), records().filterIsInstance<OverlayRectEvent>().map { it.rect })
    }

    @Test
    fun aTouchReachesTheTrackersWithItsTarget() {
        startSdk()
        val activity = open().get()
        val seen = ArrayList<View?>()
        // The listener is added after start yet still sees both events, so the hooked callback
        // must read the registry as events arrive.
        TrackingRegistry.trackers.add(object : ViewEventListener(InteractionLogger()) {
            override fun onFocusedTouchEvent(rootView: View, target: View?, event: MotionEvent) {
                seen.add(target)
            }
        })
        var clicks = 0
        activity.buy.setOnClickListener { clicks++ }
        // Decor-view dispatch takes window coordinates, so the window location plus 5 px lands
        // both events inside the button.
        val at = IntArray(2).also { activity.buy.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, action, at[0] + 5f, at[1] + 5f, 0))
        }
        idle(16)
        assertEquals(listOf(activity.buy, activity.buy), seen)
        // Exactly one click shows the hook passes events on to the views instead of consuming
        // them.
        assertEquals(1, clicks)
    }

    @Test
    fun focusChangesAreRecorded() {
        startSdk()
        val activity = open().get()
        activity.mail.requestFocus()
        activity.name.requestFocus()
        // takeLast(2) ignores any focus records from opening the activity; the mail request
        // followed by the name request must give 8, then 7.
        assertEquals(listOf(8, 7), records().filterIsInstance<FocusEvent>().map { it.viewId }.takeLast(2))
    }
}
