/*
 * Tests of what happens when the first activity opens after the SDK starts: whether a session
 * starts, and what is read from and written to the SDK's preferences. freshStart clears the
 * Feature flags, H1_2.b and the pending opt-out before calling startSdk, so one test's state does
 * not carry into the next. Within a test the preferences file is kept across starts, and two tests
 * rely on that by starting twice with the same key. openActivity's resumed activity is what
 * triggers the session start.
 */
package app.jobs.session

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import app.di.ApplicationComponent
import app.events.EventSender
import app.feature.Feature
import app.media.OptOutState
import app.start.startSdk
import com.google.android.gms.internal.measurement.H1_2
import com.uxcam.UXCam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Starts the SDK with no session left from an earlier test in this class. */
fun freshStart(key: String): EventSender {
    Feature.active = false
    Feature.stopRequested = false
    Feature.cancelRequested = false
    H1_2.b = false
    // -1 is the value the opt-out test expects once a pending request has been kept.
    OptOutState.pending = -1
    // Each test passes its own key; the killed-key test passes the same key it stored beforehand.
    startSdk(key)
    return ApplicationComponent.instance!!.eventSender
}

/** The SDK's preferences file, named after the facade as the code names it. */
fun sdkPreferences(): SharedPreferences =
    RuntimeEnvironment.getApplication().getSharedPreferences(UXCam::class.java.simpleName + "Preferences", Context.MODE_PRIVATE)

fun openActivity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

@RunWith(RobolectricTestRunner::class)
class SessionStartTest {
    @Test
    fun aValidKeyStartsTheSessionOnce() {
        val sender = freshStart("key-a")
        val first = openActivity()
        assertTrue(sender.sessionRepository.started)
        assertSame(first, sender.sessionRepository.current)
        // A second activity leaves current pointing at the first, so the session starts once, not
        // once per activity.
        openActivity()
        assertSame(first, sender.sessionRepository.current)
    }

    @Test
    fun theKilledKeyOnlyLogs() {
        // commit writes synchronously, so the key is stored before startSdk runs and reads it.
        sdkPreferences().edit().putString("killed_app_key", "key-k").commit()
        val sender = freshStart("key-k")
        openActivity()
        // For the killed key no session starts and nothing else changes: multi-session stays
        // enabled and state stays 0.
        assertFalse(sender.sessionRepository.started)
        assertFalse(sender.sessionRepository.multiSessionDisabled)
        assertEquals(0, sender.sessionRepository.state)
    }

    @Test
    fun anOptOutIsKeptAndKeepsTheNextSessionFromStarting() {
        var sender = freshStart("key-o")
        OptOutState.pending = 1
        openActivity()
        // The opt-out is read before the pending request is kept, so this session starts.
        assertTrue(sender.sessionRepository.started)
        assertTrue(sdkPreferences().getBoolean("opt_out", false))
        // Once the request is kept, pending goes back to -1.
        assertEquals(-1, OptOutState.pending)

        // A new start with the same key reads the stored opt-out, so this session does not start.
        sender = freshStart("key-o")
        openActivity()
        assertFalse(sender.sessionRepository.started)
        OptOutState.pending = 0
        openActivity()
        // A pending 0 clears the stored flag. The default of true in this read makes a missing key
        // fail the check as well.
        assertFalse(sdkPreferences().getBoolean("opt_out", true))
    }

    @Test
    fun theUserIdIsKeptAndRestoredAndStatusTwoBecomesThree() {
        var sender = freshStart("key-u")
        sender.sessionRepository.user.id = "user-7"
        // Status 2 is set before the activity opens, and the start turns it into 3.
        sender.uxConfigRepository.getConfig().multiSessionRecordStatus = 2
        openActivity()
        assertEquals("user-7", sdkPreferences().getString("user_id", null))
        assertEquals(3, sender.uxConfigRepository.getConfig().multiSessionRecordStatus)

        // No id is set on this second start, so the id has to come back from the preferences.
        sender = freshStart("key-u")
        openActivity()
        assertEquals("user-7", sender.sessionRepository.user.id)
    }
}
