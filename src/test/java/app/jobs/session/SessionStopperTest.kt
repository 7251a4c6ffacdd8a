package app.jobs.session

import app.di.ApplicationComponent
import app.feature.Feature
import app.media.SdkConfig
import com.google.android.gms.internal.measurement.H1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The files under the session folder, once the background writer has written want of them or 5 s passed. */
fun sessionFiles(want: Int): List<File> {
    val dir = File(RuntimeEnvironment.getApplication().filesDir, "sessions")
    val deadline = System.currentTimeMillis() + 5000
    while (true) {
        val files = dir.walk().filter { it.isFile }.toList()
        if (files.size >= want || System.currentTimeMillis() > deadline) return files
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class SessionStopperTest {
    @Test
    fun stoppingTheRecordingStopsTheLaunchTimerAndTheSession() {
        val sender = freshStart("key-s")
        openActivity()
        val session = sender.sessionRepository
        session.pendingFile = "file"
        sender.sessionStopper.stopRecording()
        val timer = ApplicationComponent.instance!!.diagnostics
        assertTrue(timer.reported)
        assertFalse(timer.enabled)
        assertEquals(0L, timer.startTime)
        assertFalse(session.recording)
        assertFalse(session.started)
        assertFalse(Feature.active)
        assertEquals(listOf("data"), sessionFiles(1).map { it.name })
    }

    @Test
    fun aResetOnAStopRequestSendsTheSession() {
        val sender = freshStart("key-s")
        openActivity()
        Feature.stopRequested = true
        sender.sessionStopper.resetSession(RuntimeEnvironment.getApplication())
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
        assertFalse(SdkConfig.pendingReset)
        assertTrue(sessionFiles(1).isEmpty())
    }
}
