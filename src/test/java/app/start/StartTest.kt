/*
 * Checks that starting the SDK with a key and then creating an activity leaves that key in the
 * configuration, marks the session started and puts a WindowCallbackWrapper on the activity's
 * window.
 */
package app.start

import androidx.fragment.app.FragmentActivity
import app.di.ApplicationComponent
import app.lifecycle.tracker.ViewWindowCallback
import app.media.WindowCallbackWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun openingAnActivityStartsTheSessionAndWrapsItsWindowCallback() {
        startSdk("key-1")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val sender = ApplicationComponent.instance!!.eventSender
        assertEquals("key-1", sender.uxConfigRepository.getConfig().key)
        assertTrue(sender.sessionRepository.started)
        var callback = activity.window.callback
        // A ViewWindowCallback may sit outermost, so one layer is taken off before the type check.
        if (callback is ViewWindowCallback) callback = callback.delegate
        assertTrue(callback is WindowCallbackWrapper)
    }
}
