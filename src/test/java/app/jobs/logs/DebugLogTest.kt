package app.jobs.logs

import app.di.ApplicationComponent
import app.media.Logger
import app.media.SdkConfig
import app.start.startSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The SDK's debug log file: a JSON line per passing call, the level gate, the trimming and turning it off. */
@RunWith(RobolectricTestRunner::class)
class DebugLogTest {
    private lateinit var file: File
    private lateinit var app: android.app.Application

    @Before
    fun start() {
        app = startSdk()
        Logger.debugPrefs = null
        file = ApplicationComponent.instance!!.logFile.file
    }

    /** Waits for the IO writes to land, then a little longer for any that should not. The trim replaces the file, which is briefly missing. */
    private fun lines(expected: Int, done: (List<String>) -> Boolean = { it.size >= expected }): List<String> {
        val end = System.currentTimeMillis() + 5000
        while (!done(read()) && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(200)
        return read()
    }

    private fun read() = if (file.exists()) file.readLines() else emptyList()

    private fun logAll() {
        Logger.logDebug("d", hashMapOf("k" to "v"))
        Logger.logInfo("i", null)
        Logger.logWarning("w", null)
        Logger.logError("e", null)
    }

    @Test
    fun aCallWritesOneJsonLine() {
        SdkConfig.logLevel = 4
        Logger.logDebug("tag-1", hashMapOf("a" to "b"))
        val record = JSONObject(lines(1).single())
        assertEquals("DEBUG", record.getString("logLevel"))
        assertEquals("tag-1", record.getString("tag"))
        assertEquals("b", record.getJSONObject("params").getString("a"))
    }

    @Test
    fun theLevelLetsThroughItsKindOrEveryKindAtFour() {
        val passed = mapOf(1 to listOf("ERROR"), 2 to listOf("WARNING"), 3 to listOf("INFO"), 4 to listOf("DEBUG", "ERROR", "INFO", "WARNING"))
        for ((level, kinds) in passed) {
            file.writeText("")
            SdkConfig.logLevel = level
            logAll()
            assertEquals("level $level", kinds, lines(kinds.size).map { JSONObject(it).getString("logLevel") }.sorted())
        }
    }

    @Test
    fun aFullFileKeepsItsLast250LinesWithEveryNewLineInOrder() {
        SdkConfig.logLevel = 1
        file.writeText((1..1000).joinToString("") { "old line $it ".padEnd(999, '.') + "\n" })
        repeat(100) { Logger.logError("new $it", null) }
        // The first new line trims the file to its last 250 lines; the others are appended after it.
        val kept = lines(0) { it.size in 1..999 && it.last().contains("new 99") }
        assertEquals(349, kept.size)
        assertEquals("old line 752 ", kept.first().substring(0, 13))
        assertEquals((0 until 100).map { "new $it" }, kept.takeLast(100).map { JSONObject(it).getString("tag") })
    }

    @Test
    fun initLoggingTurnsTheFileOff() {
        SdkConfig.logLevel = 4
        Logger.initLogging(app)
        logAll()
        assertEquals(0, lines(0).size)
    }
}
