/*
 * Tests of touch recording. Touches are sent to an activity's window, or to a view with
 * TouchListener, and the resulting gestures are read back from the timeline entries in the session
 * state. open() builds the activity step by step so a content lambda can add views before it
 * starts, then waits past the screen's first second, because a gesture in that second goes to the
 * screen before. stroke() sends down, moves and up with main-looper idles between them, and tests
 * idle again afterwards so the gesture can be classified. restore() puts back the rage-click
 * values and clears occluded views, both of which outlive a single test.
 */
package app.jobs.touch

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.ServiceLocator
import app.di.ApplicationComponent
import app.feature.Feature
import app.gesture.GestureEvent
import app.gesture.OccludedView
import app.media.SdkConfig
import app.media.TimelineData
import app.media.TouchGestureListener
import app.media.TouchListener
import app.media.TrackedEvent
import app.start.startSdk
import app.touch.ScreenTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A second activity type, so its screen's name differs from FragmentActivity.
 */
class SecondActivity : FragmentActivity()

/** Touches sent to an activity's window (or to a view with TouchListener) after the start. */
@RunWith(RobolectricTestRunner::class)
class TouchJobsTest {
    /**
     * Read when the test instance is built, before any test changes it, so restore() can put the
     * original back.
     */
    private val rageValues = SdkConfig.rageClickValues
    private val component get() = ApplicationComponent.instance!!
    /**
     * Each read maps the live timeline again, so it shows entries added since the last read.
     */
    private val timeline get() = component.sessionState.timeline.map { it as TimelineData }
    private fun gestures(entry: TimelineData = timeline.last()) = entry.gestureList.map { it as GestureEvent }
    /**
     * Counts only rageTap events among the pending events.
     */
    private fun rageTaps() = component.sessionState.pendingEvents.count { (it as TrackedEvent).name == "rageTap" }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Starts the SDK with screens tracked; the last test's session is forgotten first. */
    private fun begin() {
        Feature.active = false
        startSdk()
        component.configHolder.getConfig().trackScreens = true
    }

    /** Starts the SDK with screens tracked, opens the activity and waits past its first second. */
    private fun <T : Activity> open(type: Class<T>, start: Boolean = true, content: (T) -> Unit = {}): T {
        if (start) begin()
        // create() alone runs onCreate, so the content lambda sets views before the activity is
        // started, resumed and made visible.
        val controller = Robolectric.buildActivity(type).create()
        content(controller.get())
        val activity = controller.start().postCreate(null).resume().visible().get()
        idle(100)
        // Sleeping over a second puts the screen past its first second, so later gestures stay on
        // it instead of going to the screen before.
        Thread.sleep(1100)
        return activity
    }

    private fun send(target: (MotionEvent) -> Unit, action: Int, down: Long, x: Float, y: Float) {
        // Down time is the stroke's start and event time is now, so every event in one stroke
        // shares a down time.
        val ev = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        target(ev)
        ev.recycle()
    }

    private fun Activity.dispatch(): (MotionEvent) -> Unit = { window.callback.dispatchTouchEvent(it) }

    /** Down, a move to each later point, up; holdMs before the up. */
    private fun stroke(target: (MotionEvent) -> Unit, vararg points: Float, holdMs: Long = 50) {
        val down = SystemClock.uptimeMillis()
        send(target, MotionEvent.ACTION_DOWN, down, points[0], points[1])
        // points holds x, y pairs; each pair after the first becomes a move sent 10 ms after the
        // one before.
        for (i in 2 until points.size step 2) {
            idle(10)
            send(target, MotionEvent.ACTION_MOVE, down, points[i], points[i + 1])
        }
        // The hold sets the gesture: 50 ms by default gives a tap, the 800 ms used below gives a
        // long press, and 10 ms keeps a multi-point stroke fast enough to fling.
        idle(holdMs)
        // The up is sent at the last point, so a stroke with one pair is a tap or press at that
        // spot.
        send(target, MotionEvent.ACTION_UP, down, points[points.size - 2], points[points.size - 1])
    }

    private fun Activity.tap(x: Float, y: Float) {
        stroke(dispatch(), x, y)
        // 400 ms is longer than Android's 300 ms double-tap timeout, so the next tap is not joined
        // to this one.
        idle(400)
    }

    @After
    fun restore() {
        SdkConfig.rageClickValues = rageValues
        ServiceLocator.getInstance().screenState.occludedViews.clear()
    }

    @Test
    fun tapDoubleTapLongPressAndSwipeAreRecordedOnTheCurrentScreenWithTheTouchedView() {
        lateinit var button: Button
        lateinit var label: TextView
        val activity = open(FragmentActivity::class.java) {
            button = Button(it).apply { id = android.R.id.button1 }
            label = TextView(it).apply { text = "label" }
            it.setContentView(FrameLayout(it).apply {
                addView(button, FrameLayout.LayoutParams(200, 100))
                addView(label, FrameLayout.LayoutParams(200, 100).apply { topMargin = 300 })
            })
        }
        activity.tap(100f, 200f)
        stroke(activity.dispatch(), 300f, 300f)
        idle(100)
        // A second stroke at the same spot 100 ms later falls within the double-tap window.
        stroke(activity.dispatch(), 300f, 300f)
        idle(400)
        stroke(activity.dispatch(), 50f, 400f, holdMs = 800)
        stroke(activity.dispatch(), 200f, 700f, 200f, 600f, 200f, 450f, 200f, 300f, 200f, 150f, holdMs = 10)
        idle(400)
        for (view in listOf(button, label)) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            activity.tap(at[0] + view.width / 2f, at[1] + view.height / 2f)
        }

        val entry = timeline.single()
        assertEquals("FragmentActivity", entry.activityName)
        val recorded = gestures(entry)
        // Expected, in order: tap 0, double tap 1, long press 6, the upward stroke's scroll 11 and
        // fling 2, then the taps on the two views, 0 and 0.
        assertEquals(listOf(0, 1, 6, 11, 2, 0, 0), recorded.map { it.type })
        val tap = recorded[0]
        assertEquals(100 to 200, tap.x to tap.y)
        // Times are in seconds on the entry's clock: the tap comes at least 1 s after the screen
        // start, because open() slept past it, and within 5 s.
        assertTrue(tap.time - entry.startTime >= 1f && tap.time < entry.startTime + 5f)
        assertEquals(1, tap.orientation)
        assertEquals("FragmentActivity", tap.screenName)
        // A tap that hits no child is credited to the content FrameLayout, with the screen name as
        // its view name.
        assertEquals("FragmentActivity", tap.target.viewName)
        assertEquals(FrameLayout::class.java.name, tap.target.className)
        val (onButton, onLabel) = recorded.takeLast(2).map { it.target }
        // A view with an id gets its full resource name, while the label, which has none, gets an
        // empty string.
        assertEquals(listOf("android:id/button1", Button::class.java.name), listOf(onButton.resourceName, onButton.className))
        assertEquals(Rect().also { button.getGlobalVisibleRect(it) }, onButton.bounds)
        assertEquals(listOf("", TextView::class.java.name), listOf(onLabel.resourceName, onLabel.className))
        assertEquals(300 to 300, recorded[1].x to recorded[1].y)
        assertEquals(50 to 400, recorded[2].x to recorded[2].y)
        val swipe = recorded[3]
        assertEquals(200 to 700, swipe.x to swipe.y)
        // The swipe keeps its start point and a trail of at least three points; the fling after it
        // keeps x 200 and has y above 400, along the upward stroke.
        assertTrue(swipe.trail.size >= 3)
        assertEquals(200, recorded[4].x)
        assertTrue(recorded[4].y < 400)
    }

    @Test
    fun theTouchedViewIsDescribedAndAnOccludedOneLeftOut() {
        lateinit var views: List<View>
        val activity = open(FragmentActivity::class.java) {
            val named = Button(it).apply { id = android.R.id.button1 }
            val declared = View(it)
            val type = Class.forName("android.view.View\$DeclaredOnClickListener")
            val make = type.getDeclaredConstructor(View::class.java, String::class.java).apply { isAccessible = true }
            // View.DeclaredOnClickListener is the listener Android builds for an android:onClick
            // attribute; here it is made by reflection with the method name onBuy.
            declared.setOnClickListener(make.newInstance(declared, "onBuy") as View.OnClickListener)
            views = listOf(named, declared, View(it))
            it.setContentView(FrameLayout(it).apply {
                // Views are stacked 200 px apart, each 200 by 100, so at[1] + 450 lands on the
                // third view.
                views.forEachIndexed { i, v -> addView(v, FrameLayout.LayoutParams(200, 100).apply { topMargin = 200 * i }) }
            })
        }
        val root = activity.window.decorView
        val described = views.map { ScreenTracker.describeView(root, it) }
        // The identifier is the id's entry name, else the declared onClick method name, else "-".
        assertEquals(listOf("button1", "onBuy", "-"), described.map { it.identifier })
        assertEquals(listOf("Button", "View", "View"), described.map { it.className })
        assertEquals("FragmentActivity", described[0].activityName)
        assertEquals(Rect().also { views[1].getGlobalVisibleRect(it) }, described[1].rect)

        ServiceLocator.getInstance().screenState.occludedViews.add(OccludedView(views[0], "FragmentActivity"))
        val at = IntArray(2).also { views[0].getLocationOnScreen(it) }
        activity.tap(at[0] + 10f, at[1] + 10f)
        activity.tap(at[0] + 10f, at[1] + 450f)
        // The tap on the occluded button is dropped, and only the tap on the third view is kept.
        assertEquals(listOf(at[1] + 450), gestures().map { it.y })
        // A swipe ending on the occluded view is left out; the scroll that began outside it stays.
        val x = at[0] + 10f
        stroke(activity.dispatch(), x, at[1] + 450f, x, at[1] + 300f, x, at[1] + 150f, x, at[1] + 10f, holdMs = 10)
        idle(400)
        assertEquals(listOf(0, 11), gestures().map { it.type })
    }

    @Test
    fun quickTapsInOnePlaceAsManyAsTheConfigAsksGiveOneRageTap() {
        // Three taps at (100,100) and then one elsewhere give no rage tap; four at (400,100),
        // followed by a tap elsewhere, give one.
        SdkConfig.rageClickValues = intArrayOf(4, 1000, 5)
        val activity = open(FragmentActivity::class.java)
        repeat(3) { activity.tap(100f, 100f) }
        activity.tap(400f, 100f)
        assertEquals(0, rageTaps())
        repeat(3) { activity.tap(400f, 100f) }
        activity.tap(100f, 600f)
        assertEquals(1, rageTaps())
        val event = component.sessionState.pendingEvents.map { it as TrackedEvent }.single { it.name == "rageTap" }
        assertEquals("FragmentActivity", event.screen)
        // Four taps 100 px apart vertically are not in one place, so no second rage tap is
        // counted.
        repeat(4) { activity.tap(100f, 700f + 100 * it) }
        activity.tap(400f, 100f)
        assertEquals(1, rageTaps())
    }

    @Test
    fun touchListenerForwardsOnlyWhileTheRegistryHasACurrentEntryAndLeavesTheEventToTheView() {
        var clicks = 0
        lateinit var button: Button
        val activity = open(FragmentActivity::class.java) {
            // The click listener counts clicks to show that the button still handles the event
            // after TouchListener sees it.
            button = Button(it).apply { setOnTouchListener(TouchListener()); setOnClickListener { clicks++ } }
            it.setContentView(FrameLayout(it).apply { addView(button, FrameLayout.LayoutParams(200, 100)) })
        }
        val onButton: (MotionEvent) -> Unit = { button.dispatchTouchEvent(it) }
        stroke(onButton, 20f, 20f)
        idle(400)
        assertEquals(listOf(0), gestures().map { it.type })
        component.eventSender.stop(activity)
        // After stop the registry has no current entry, so the second stroke adds no gesture, yet
        // both strokes still click the button.
        assertNull(component.recordingState.current)
        stroke(onButton, 20f, 20f)
        idle(400)
        assertEquals(1, gestures().size)
        assertEquals(2, clicks)
    }

    @Test
    fun flingsAreTypedByDirection() {
        // Keys are x1, y1, x2, y2 with y growing downward: up 1, down 2, left 3, right 4. Each
        // exact 45° diagonal goes to the sector that starts there: up-right is up, up-left is
        // left, down-left is down, and down-right is right.
        val expected = mapOf(floatArrayOf(0f, 100f, 0f, 0f) to 1, floatArrayOf(0f, 0f, 0f, 100f) to 2,
            floatArrayOf(100f, 0f, 0f, 0f) to 3, floatArrayOf(0f, 0f, 100f, 0f) to 4,
            floatArrayOf(0f, 0f, 100f, -100f) to 1, floatArrayOf(0f, 0f, -100f, -100f) to 3,
            floatArrayOf(0f, 0f, -100f, 100f) to 2, floatArrayOf(0f, 0f, 100f, 100f) to 4)
        for ((p, direction) in expected) {
            assertEquals(direction, TouchGestureListener.getSwipeDirection(p[0], p[1], p[2], p[3]))
        }
        val activity = open(FragmentActivity::class.java)
        stroke(activity.dispatch(), 200f, 300f, 200f, 400f, 200f, 550f, 200f, 700f, holdMs = 10)
        stroke(activity.dispatch(), 300f, 300f, 250f, 300f, 150f, 300f, 50f, 300f, holdMs = 10)
        stroke(activity.dispatch(), 50f, 300f, 100f, 300f, 200f, 300f, 300f, 300f, holdMs = 10)
        idle(400)
        // Each stroke gives a scroll 11 and then a fling typed one above its direction: down 3,
        // left 4, right 5.
        assertEquals(listOf(11, 3, 11, 4, 11, 5), gestures().map { it.type })
    }

    @Test
    fun aStreakHoldsTapsCloseInPlaceAndTimeAndDoubleTapsGetTwiceTheLimits() {
        open(FragmentActivity::class.java)
        val listener = component.gestureListener
        val detector = listener.rageTracker
        val entry = timeline.last()
        // Records straight onto the current entry, skipping touch dispatch; only the type, the
        // time and x vary.
        fun record(type: Int, time: Float, x: Int) = listener.recordEvent(GestureEvent(type, time, x, 0, x, 0, 0L), entry)
        val near = detector.maxDistance
        record(0, 10f, 0)
        // Exactly maxInterval later and maxDistance away still joins the streak, so both limits
        // are inclusive.
        record(0, 10f + detector.maxInterval, near)
        assertEquals(2, detector.clickCount)
        // A tap at near + 1 from the last one starts a new streak.
        record(0, 10f + detector.maxInterval, 2 * near + 1)
        assertEquals(1, detector.clickCount)
        record(1, 20f, 0)
        // After a double tap, twice the interval and twice the distance still join the streak.
        record(0, 20f + 2 * detector.maxInterval, 2 * near)
        assertEquals(2, detector.clickCount)
        // Same place as the tap before, so the reset to 1 comes from the time gap alone.
        record(0, 30f, 2 * near)
        assertEquals(1, detector.clickCount)
        assertEquals(0, rageTaps())
    }

    @Test
    fun aGestureInTheFirstSecondOfAScreenGoesToTheOneBeforeAtItsStart() {
        open(FragmentActivity::class.java)
        val second = Robolectric.buildActivity(SecondActivity::class.java).setup().get()
        idle(100)
        // The tap falls in SecondActivity's first second, so it is stored on the first entry,
        // timed at the second entry's start, and the second entry gets nothing.
        second.tap(100f, 100f)
        val (first, next) = timeline
        assertEquals("SecondActivity", next.activityName)
        assertEquals(listOf(0), gestures(first).map { it.type })
        assertEquals(next.startTime, gestures(first)[0].time)
        assertTrue(gestures(next).isEmpty())

        // After a new start the fresh screen has no screen before it, so a tap in its first second
        // is dropped.
        begin()
        val fresh = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        idle(100)
        fresh.tap(100f, 100f)
        assertTrue(gestures().isEmpty())
    }
}
