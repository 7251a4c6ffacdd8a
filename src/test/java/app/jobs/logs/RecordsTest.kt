/*
 * Tests the JSON that EventHelper builds for an uncaught crash and for an outgoing network
 * request. The crash record gives the exception's class name, its message and a call stack capped
 * at 100 frames plus a marker. The request record gives the host, the verb and the headers that no
 * ignore pattern matches, in lowercase.
 */
package app.jobs.logs

import app.media.EventHelper
import app.media.NetworkFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.regex.Pattern

/** The JSON records of a crash and of a network call. */
@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    /**
     * Each recursion level adds a stack frame before the throwable is created. deep(150) therefore
     * yields a trace of more than 100 frames.
     */
    private fun deep(n: Int): Throwable = if (n == 0) IllegalStateException("boom") else deep(n - 1)

    @Test
    fun aCrashGivesItsNameReasonAndAtMost100Frames() {
        val crash = deep(150)
        val json = EventHelper(crash).toJson()
        assertEquals("java.lang.IllegalStateException", json.getString("UnhandledExceptionName"))
        assertEquals("boom", json.getString("UnhandledExceptionReason"))
        val stack = json.getJSONArray("UnhandledExceptionCallStack")
        // The record holds 100 frames plus one marker entry, which gives 101, with the marker at
        // index 100.
        assertEquals(101, stack.length())
        assertEquals(crash.stackTrace[0].toString(), stack.getString(0))
        assertEquals("---BACKTRACE STOPPED AT 100 ENTRIES---", stack.getString(100))
    }

    @Test
    fun aNetworkCallGivesHostVerbAndTheHeadersNotIgnored() {
        val filter = NetworkFilter()
        // With this pattern, the Authorization header is left out and Content-Type is kept.
        filter.ignoredHeaderPatterns.add(Pattern.compile("auth"))
        val request = o.x_2(Yc.z_2("https://api.example.com/v1/items?q=1"), "POST",
            Yc.x_2("Authorization", "Bearer X", "Content-Type", "Application/JSON"))
        val json = EventHelper(filter).requestToJson(request)
        // Only the host is kept, not the path or the query.
        assertEquals("api.example.com", json.getString("requestUrl"))
        assertEquals("POST", json.getString("httpVerb"))
        // Both the key and the value are lowercased, so "Application/JSON" becomes
        // "application/json". org.json writes '/' as "\/".
        assertEquals("""[{"key":"content-type","value":"application\/json"}]""", json.getJSONArray("requestHeaders").toString())
    }
}
