/*
 * Robolectric tests of how the SDK names the current screen and stores custom events. Each test
 * calls start(), which runs startSdk and keeps the resulting ApplicationComponent. The screen and
 * config getters read through that component on every use, so they see changes made during the
 * test. Fragment screens are named off the main thread, so fragment tests poll with awaitScreen
 * instead of reading the screen at once. The last test checks how event properties are cut against
 * SdkDefaults.eventLimits.
 */
package app.jobs.screens

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.v_2
import app.di.ApplicationComponent
import app.media.FragmentTracker
import app.media.ScreenInfo
import app.media.SdkDefaults
import app.start.startSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A small host: an activity that shows a home fragment. */
class HostActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adding the home fragment in onCreate means every opened HostActivity starts with
        // HomeFragment as its screen, which the fragment tests wait for.
        supportFragmentManager.add(HomeFragment())
    }
}

/**
 * These classes are empty; only their simple names matter, since the tests compare the screen
 * against them.
 */
class HomeFragment : Fragment()
class DetailFragment : Fragment()
class ListFragment : Fragment()
/**
 * Added and removed through the fragment manager in the resuming test; its simple name is what the
 * screen is expected to become while it is shown.
 */
class PromoDialog : v_2()
class PlainActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class ScreensEventsTest {
    /**
     * Set only by start(); because the property is lateinit, any helper read before start()
     * throws.
     */
    private lateinit var component: ApplicationComponent
    /**
     * A getter, not a stored value: each read asks the session state again, so assertions see the
     * screen as it is at that moment.
     */
    private val screen get() = component.sessionState.currentScreen()

    private val config get() = component.configHolder.getConfig()

    private fun start() {
        startSdk()
        // The !! makes a failed start fail the test here, not at the first use of the component.
        component = ApplicationComponent.instance!!
    }

    /** Fragment screens are named off the main thread: waits for the expected one and the job's end. */
    private fun awaitScreen(expected: String) {
        val end = System.currentTimeMillis() + 5000
        val tracker = component.registry as FragmentTracker
        // Polling goes on while the screen differs or the tracker still reports tracking started,
        // so the assert runs only once the job is done. After 5 s it stops, and the assert fails
        // with whatever screen it saw.
        while ((screen != expected || tracker.trackingStarted) && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(expected, screen)
    }

    /**
     * setup() drives create, start, postCreate, resume and visible, so the activity returned is
     * already resumed.
     */
    private fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(type).setup().get()
    private fun open() = open(HostActivity::class.java)

    @Test
    fun anActivityStartRecordsItsScreenPlainActivitiesIncludedWhenScreensAreTracked() {
        start()
        // PlainActivity is not a FragmentActivity, yet its name is recorded too.
        open(PlainActivity::class.java)
        assertEquals("PlainActivity", screen)
        // With screen tracking off, opening another activity must leave the earlier name in place.
        config.trackScreens = false
        open(FragmentActivity::class.java)
        assertEquals("PlainActivity", screen)
    }

    @Test
    fun resumingAFragmentNamesTheScreenAfterTheVisibleOneNestedAndDialogsIncludedAndADialogGoneTheActivity() {
        start()
        val activity = open()
        awaitScreen("HomeFragment")
        val home = activity.supportFragmentManager.fragments[0]
        // A child fragment added under the home fragment checks that a nested fragment replaces
        // its parent as the screen.
        home.childFragmentManager.add(DetailFragment())
        awaitScreen("DetailFragment")
        val dialog = PromoDialog()
        activity.supportFragmentManager.add(dialog)
        awaitScreen("PromoDialog")
        // Removing the dialog falls back to the fragment beneath it at once; the next line reads
        // the screen without waiting.
        activity.supportFragmentManager.remove(dialog)
        assertEquals("DetailFragment", screen)
        // With the home fragment gone, closing the dialog leaves only the activity, so the
        // activity's name becomes the screen.
        activity.supportFragmentManager.remove(home)
        activity.supportFragmentManager.add(dialog)
        awaitScreen("PromoDialog")
        activity.supportFragmentManager.remove(dialog)
        assertEquals("HostActivity", screen)
    }

    @Test
    fun aScreenTaggedByNameThroughEventHelperBecomesCurrent() {
        start()
        val activity = open(FragmentActivity::class.java)
        // process takes a bare name, while tagScreen takes the activity and a ScreenInfo; each
        // makes its name current at once.
        val helper = component.eventSender.recorderEvents
        helper.process("Cart")
        assertEquals("Cart", screen)
        helper.tagScreen(activity, ScreenInfo("Checkout", 30, false, null))
        assertEquals("Checkout", screen)
    }

    @Test
    fun aCustomEventIsStoredWithItsPropertiesScreenTimeAndTimeline() {
        start()
        open(FragmentActivity::class.java)
        val before = System.currentTimeMillis()
        component.eventSender.stateEvents.addEvent("purchase", JSONObject(), mapOf("item" to "book", "count" to 2))
        // Of the two nameless calls, the asserts below allow only one stored event, which has no
        // name field, so the array holds two events in all.
        component.eventSender.stateEvents.addEvent("", JSONObject(), null)
        component.eventSender.stateEvents.addEvent(null, JSONObject(), null)
        val events = component.sessionState.eventArray
        val event = events.getJSONObject(0)
        assertEquals("purchase", event.getString("name"))
        assertEquals("book", event.getJSONObject("properties").getString("item"))
        assertEquals("2", event.getJSONObject("properties").getString("count"))
        assertEquals("FragmentActivity", event.getString("screen"))
        // timeStamp is wall-clock milliseconds no earlier than the test's own reading; timeline
        // only has to be non-negative.
        assertTrue(event.getLong("timeStamp") >= before)
        assertTrue(event.getDouble("timeline") >= 0.0)
        assertFalse(events.getJSONObject(1).has("name"))
        assertEquals(2, events.length())
    }

    @Test
    fun fragmentsAreNamedOnlyWhileTheRemoteConfigTracksThem() {
        start()
        // Tracking is off when the first activity opens and on when its fragment is added. For the
        // second activity it is the other way round. In both cases the screen must not move to
        // ListFragment.
        config.trackFragments = false
        val first = open()
        config.trackFragments = true
        first.supportFragmentManager.add(ListFragment())
        // A fixed 200 ms sleep gives the off-thread job time to run; awaitScreen fits poorly here
        // because the screen is expected to stay the same.
        Thread.sleep(200)
        assertEquals("HostActivity", screen)
        val second = open()
        awaitScreen("HomeFragment")
        config.trackFragments = false
        second.supportFragmentManager.add(ListFragment())
        Thread.sleep(200)
        assertEquals("HomeFragment", screen)
    }

    @Test
    fun propertiesPastTheLimitsAreCut() {
        start()
        // Only the second and third limits are used: the most properties kept, and a byte cap that
        // no key or value may pass.
        val (_, maxProperties, maxBytes) = SdkDefaults.eventLimits
        val events = component.sessionState.eventArray
        // Each é is two bytes in UTF-8, so maxBytes/2 + 1 of them make a string just over the cap.
        // For example, a cap of 100 gives 51 characters, or 102 bytes.
        val long = "é".repeat(maxBytes / 2 + 1)
        component.eventSender.stateEvents.addEvent("limits", JSONObject(), mapOf("ok" to "v", long to "v", "k" to long))
        // 0..maxProperties holds maxProperties + 1 entries, one past the limit.
        val many = (0..maxProperties).associate { "p$it" to it }
        component.eventSender.stateEvents.addEvent("many", JSONObject(), many)
        // A 256-character name still stores the event, but with its properties emptied.
        component.eventSender.stateEvents.addEvent("x".repeat(256), JSONObject(), mapOf("ok" to "v"))
        val kept = events.getJSONObject(0).getJSONObject("properties")
        // The over-long key and the over-long value each lose their pair; only "ok" stays.
        assertEquals(listOf("ok"), kept.keys().asSequence().toList())
        val overload = events.getJSONObject(1).getJSONObject("properties")
        // Going over the count replaces all properties with a single entry whose value includes
        // the number that was sent.
        assertEquals(1, overload.length())
        assertTrue(overload.getString(overload.keys().next()).contains("${maxProperties + 1}"))
        assertEquals(0, events.getJSONObject(2).getJSONObject("properties").length())
    }
}
