/*
 * Tests of how a session ends: when the app goes to the background, and when resetSession is
 * called after a stop request, a cancel request, or neither. Session files are written by a
 * background writer, so sessionFiles polls the sessions folder under filesDir. After 5 s it
 * returns whatever it found, so a count check fails instead of hanging. Each test begins with
 * freshStart, and the facade's pendingUploads is compared with the number of written sessions.
 */
package app.jobs.session

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import app.di.ApplicationComponent
import app.feature.Feature
import app.media.SdkConfig
import com.google.android.gms.internal.measurement.H1_2
import com.uxcam.UXCam
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Duration

/** The files under the session folder, once the background writer has written want of them or 5 s passed. */
fun sessionFiles(want: Int): List<File> {
    val dir = File(RuntimeEnvironment.getApplication().filesDir, "sessions")
    val deadline = System.currentTimeMillis() + 5000
    while (true) {
        // walk() descends into every subfolder, so files inside each session's own folder are
        // counted.
        val files = dir.walk().filter { it.isFile }.toList()
        if (files.size >= want || System.currentTimeMillis() > deadline) return files
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class SessionStopperTest {
    @Test
    fun goingToTheBackgroundAfterATapStopsTheLaunchTimerAndEndsTheSessionInItsFolderForUpload() {
        val sender = freshStart("key-s")
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // More than a second of real time passes before the tap, as in the touch tests after
        // opening a screen.
        Thread.sleep(1100)
        val main = shadowOf(Looper.getMainLooper())
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one down time and place, so they form a single tap at (100, 100).
            controller.get().window.callback.dispatchTouchEvent(MotionEvent.obtain(down, down, action, 100f, 100f, 0))
        }
        // Idling the main looper 400 ms lets the tap be recorded before the activity stops.
        main.idleFor(Duration.ofMillis(400))
        // The folder name is read before stopping, because the file checked below must sit in that
        // same folder.
        val folder = (sender.sessionRepository.pendingFile as File).name
        // Pausing and stopping the only activity sends the app to the background, which ends the
        // session.
        controller.pause().stop()
        val timer = ApplicationComponent.instance!!.launchTimer
        // The launch timer has reported, is switched off, and has its start time reset to 0.
        assertTrue(timer.reported)
        assertFalse(timer.enabled)
        assertEquals(0L, timer.startTime)
        val session = sender.sessionRepository
        assertFalse(session.recording)
        assertFalse(session.started)
        assertFalse(Feature.active)
        val file = sessionFiles(1).single()
        assertEquals(listOf(folder, "data"), listOf(file.parentFile.name, file.name))
        val screen = JSONObject(file.readText()).getJSONArray("timeline").getJSONObject(0)
        assertEquals("FragmentActivity", screen.getString("name"))
        val tap = screen.getJSONArray("gestures").getJSONObject(0)
        // Type 0 is the tap, stored with the coordinates it was sent with.
        assertEquals(listOf(0, 100, 100), listOf(tap.getInt("type"), tap.getInt("x"), tap.getInt("y")))
        assertEquals(1, UXCam.pendingUploads())

        // A second activity started and stopped writes a second session, and the pending count
        // follows it to 2.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().pause().stop()
        sessionFiles(2)
        assertEquals(2, UXCam.pendingUploads())
    }

    @Test
    fun aResetOnAStopRequestSendsTheSession() {
        val sender = freshStart("key-s")
        openActivity()
        Feature.stopRequested = true
        sender.sessionStopper.resetSession(RuntimeEnvironment.getApplication())
        // With a stop request set, the reset moves state to 2, leaves H1_2.b false, and writes a
        // session file that contains the app key.
        assertEquals(2, sender.sessionRepository.state)
        assertFalse(H1_2.b)
        assertTrue(sessionFiles(1).single().readText().contains("key-s"))
    }

    @Test
    fun aResetOnACancelRequestWritesTheCancelledSessionFile() {
        val sender = freshStart("key-s")
        openActivity()
        Feature.cancelRequested = true
        sender.sessionStopper.resetSession(RuntimeEnvironment.getApplication())
        // The reset clears the cancel request and leaves a single empty file named 4.
        assertFalse(Feature.cancelRequested)
        val file = sessionFiles(1).single()
        assertEquals("4", file.name)
        assertEquals("", file.readText())
    }

    @Test
    fun aResetWithNeitherOnlyClearsAPendingReset() {
        val sender = freshStart("key-s")
        openActivity()
        SdkConfig.pendingReset = true
        sender.sessionStopper.resetSession(RuntimeEnvironment.getApplication())
        // With neither request, the reset only clears pendingReset. No file appears, so
        // sessionFiles waits its full 5 s before returning an empty list.
        assertFalse(SdkConfig.pendingReset)
        assertTrue(sessionFiles(1).isEmpty())
    }
}
