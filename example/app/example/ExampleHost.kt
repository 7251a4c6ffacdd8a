package app.example

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.di.ApplicationComponent
import app.interaction.tracking.TrackingRegistry
import com.uxcam.UXCam
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The example host, run under Robolectric as a device would run the app: it starts the SDK with a
 * key, opens the activity, taps, swipes, opens the fragment, goes back, and prints what the SDK
 * recorded.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    @Test
    fun run() {
        // The SDK asks for every frame; here frames come as the clock moves.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val application = RuntimeEnvironment.getApplication()
        UXCam.start(application, "example-app-key")

        val controller = Robolectric.buildActivity(ExampleActivity::class.java).setup()
        val activity = controller.get()
        // A gesture in a screen's first second counts for the screen before.
        Thread.sleep(1100)
        idle(1200)
        val window = activity.window.callback
        val button = activity.findViewById<android.view.View>(android.R.id.button1)!!
        val place = IntArray(2).also { button.getLocationOnScreen(it) }
        val x = place[0] + button.width / 2f
        val y = place[1] + button.height / 2f

        touch(window, x, y, x, y, 80)
        idle(600)
        // Fragment screens are named on a background thread.
        Thread.sleep(500)
        idle(100)
        println("after the tap, the details fragment is open: ${activity.details.isAdded}")
        Thread.sleep(1100)
        touch(window, 40f, 500f, 300f, 500f, 120)
        idle(600)
        activity.onBackPressed()
        idle(600)
        Thread.sleep(500)
        idle(100)
        // Going to the background ends the session; its data file waits for upload.
        controller.pause().stop()
        idle(100)

        val component = ApplicationComponent.instance!!
        val data = application.filesDir.parentFile!!
        println("== What the SDK recorded ==")
        println("session started after going to the background: ${component.eventSender.sessionRepository.started}")
        val file = dataFiles(1).single()
        println("session folder: ${file.parentFile.relativeTo(data)}")
        val record = JSONObject(file.readText())
        val timeline = record.getJSONArray("timeline")
        for (i in 0 until timeline.length()) {
            val screen = timeline.getJSONObject(i)
            println("screen ${screen.getString("name")} at ${screen.getDouble("startTime")}s")
            val gestures = screen.getJSONArray("gestures")
            for (j in 0 until gestures.length()) {
                val g = gestures.getJSONObject(j)
                println("  gesture type ${g.getInt("type")} at ${g.getDouble("time")}s (${g.getInt("x")}, ${g.getInt("y")}) target ${g.optJSONObject("target")?.let { it.getString("resourceName") + " " + it.getString("className") }}")
            }
        }
        println("events: ${record.getJSONArray("events")}")
        println("pendingUploads() = ${UXCam.pendingUploads()}")
        Robolectric.buildActivity(ExampleActivity::class.java).setup().pause().stop()
        dataFiles(2)
        println("after a second foreground start and stop, pendingUploads() = ${UXCam.pendingUploads()}")
        println("tracker records: ${TrackingRegistry.trackers.firstOrNull()?.logger?.records?.map { it.javaClass.simpleName }}")
        println("files:")
        data.walkTopDown().filter { it.isFile }.forEach { println("  ${it.relativeTo(data)} (${it.length()} bytes)") }
    }

    /** The sessions' data files, once count of them are written on the SDK's background thread, or after 5 s. */
    private fun dataFiles(count: Int): List<File> {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            val files = File(RuntimeEnvironment.getApplication().filesDir, "sessions").walk().filter { it.name == "data" }.toList()
            if (files.size >= count || System.currentTimeMillis() > end) return files
            Thread.sleep(20)
        }
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS)

    /** A finger put down at one point and lifted at another, moving in between. */
    private fun touch(window: android.view.Window.Callback, x0: Float, y0: Float, x1: Float, y1: Float, millis: Long) {
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0))
        for (step in 1..4) {
            idle(millis / 5)
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 4, y0 + (y1 - y0) * step / 4, 0))
        }
        idle(millis / 5)
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y1, 0))
    }
}
