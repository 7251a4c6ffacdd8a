/*
 * Separate checks on smaller parts of the SDK: the launch timer's focus delay, the facade's count
 * of waiting uploads, ScreenTracker's config stop rules, upload region, user id marker and string
 * list round trip, and StateHolder's listing of cached entries. packageInfo reaches the
 * Robolectric package info as a mutable object, so tests can set the version name and manifest
 * metadata that the code reads. Only the tests that need the SDK running call startSdk; the
 * ScreenTracker helpers are called directly.
 */
package app.jobs.session

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.di.ApplicationComponent
import app.start.startSdk
import app.state.StateHolder
import app.touch.ScreenTracker
import com.uxcam.UXCam
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private fun packageInfo() = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)

    /**
     * org.json parses leniently, so the test strings can use unquoted keys and single-quoted
     * values.
     */
    private fun stopped(json: String) = ScreenTracker.isStoppedByConfig(app, JSONObject(json))

    @Test
    fun theLaunchIsTimedToTheFirstWindowFocus() {
        startSdk()
        val timer = ApplicationComponent.instance!!.launchTimer
        // Moving the start time 1000 ms back makes the measured delay at least 1000 ms, which is
        // the lower bound checked below.
        timer.startTime -= 1000
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        controller.windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val delay = timer.stats.focusDelay
        assertTrue(delay in 1000..60_000)
        // Losing and then regaining focus leaves the delay unchanged, so only the first focus
        // counts.
        controller.windowFocusChanged(false)
        controller.windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(delay, timer.stats.focusDelay)
    }

    @Test
    fun theFacadeCountsTheSessionsWaitingToUpload() {
        startSdk()
        val sender = ApplicationComponent.instance!!.networkClient
        sender.submit("one")
        sender.submit("two")
        // The two submissions become two files, and pendingUploads counts both.
        sessionFiles(2)
        assertEquals(2, UXCam.pendingUploads())
    }

    @Test
    fun aConfigStopsUntilALaterTimeFromANewerVersionOrForThisAppVersion() {
        packageInfo().versionName = "4.2"
        // stopUntil is in seconds: later is an hour ahead of now, and later - 7200 is an hour in
        // the past.
        val later = System.currentTimeMillis() / 1000 + 3600
        assertTrue(stopped("{stopUntil: $later}"))
        assertFalse(stopped("{stopUntil: ${later - 7200}}"))
        assertTrue(stopped("{sdkVersionNewerThan: 606}"))
        assertFalse(stopped("{sdkVersionNewerThan: 605}"))
        // With version 4.2, a list holding 4.2 stops and a list without it does not. A plain
        // string instead of an array does not stop either.
        assertTrue(stopped("{appVersionNotInList: ['1.0', '4.2']}"))
        assertFalse(stopped("{appVersionNotInList: ['1.0']}"))
        assertFalse(stopped("{appVersionNotInList: '4.2'}"))
    }

    @Test
    fun theRegionNamedInTheManifestPicksItsId() {
        startSdk()
        val tracker = ScreenTracker(8)
        // With no metadata the region is 1. The metadata is set after the tracker is built and
        // still read, so the lookup happens on each call.
        assertEquals(1, tracker.getUploadRegion())
        val key = UXCam::class.java.simpleName + "ServerRegion"
        packageInfo().applicationInfo!!.metaData = Bundle().apply { putString(key, "2") }
        assertEquals(2, tracker.getUploadRegion())
    }

    @Test
    fun theUserIdMarkerIsWrittenOnceInTheFolder() {
        val folder = File(app.filesDir, "user")
        ScreenTracker(0).createUserIdFile(folder, "first")
        // The second call with another id adds nothing; the folder keeps only first.usid.
        ScreenTracker(0).createUserIdFile(folder, "second")
        assertEquals(listOf("first.usid"), folder.list()!!.toList())
    }

    @Test
    fun aListOfStringsComesBack() {
        val list = listOf("a", "b c", "")
        // The round trip keeps an empty string and an embedded space.
        assertEquals(list, ScreenTracker(0).decodeStringList(ScreenTracker(0).encodeStringList(list)))
        val tracker = ScreenTracker(5)
        // The non-string entries, 1 and null, do not survive the round trip.
        assertEquals(listOf("a", "b"), tracker.decodeStringList(tracker.encodeStringList(listOf("a", 1, null, "b"))))
    }

    @Test
    fun theCachedEntriesOfTheKeyThatHoldDataComeNewestFirst() {
        val dir = File(app.cacheDir, "c").apply { mkdirs() }
        // Entries belong to a key through its hashCode in their names.
        val hash = "key".hashCode()
        fun entry(name: String, data: String, time: Long) = File(dir, name).apply {
            mkdirs()
            File(this, "data").writeText(data)
            setLastModified(time)
        }
        val old = entry("s$hash-old", "x", 1_000_000)
        val new = entry("s$hash-new", "x", 2_000_000)
        entry("s$hash-empty", "", 3_000_000)
        entry("s1-other", "x", 4_000_000)
        val file = File(dir, "data-$hash").apply { writeText("x"); setLastModified(1_500_000) }
        // The order is newest first by modified time: new (2,000,000), the data file (1,500,000),
        // then old (1,000,000). The empty entry is newer but holds no data, and s1-other carries
        // another hash.
        assertEquals(listOf(new, file, old), StateHolder().sessionEntries(dir, "key"))
    }
}
