/*
 * Tests two logging paths. The occlusion rules' message reaches logcat only after the config's
 * logcatEnabled flag is set. LogRegistry passes each tagged message to every registered LogTree.
 * Robolectric's ShadowLog records what android.util.Log writes, so the tests can read it back.
 */
package app.jobs.logs

import android.util.Log
import app.di.ApplicationComponent
import app.media.LogRegistry
import app.media.LogcatLogger
import app.media.LogTree
import app.start.startSdk
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The SDK's logcat lines: the config's switch, and the logger tree. */
@RunWith(RobolectricTestRunner::class)
class LogcatTest {
    /**
     * Clears ShadowLog first so that only lines from this one occlude rule for Home are returned.
     * It keeps only INFO lines under tag "8".
     */
    private fun occlusionLines(): List<String> {
        val rules = ApplicationComponent.instance!!.getRequestHandler().rules
        ShadowLog.clear()
        rules.applyRules(JSONArray("""[{"rule":"occlude","screens":["Home"]}]"""), false)
        return ShadowLog.getLogs().filter { it.tag == "8" && it.type == Log.INFO }.map { it.msg }
    }

    @Test
    fun messagesReachLogcatOnlyWhenTheConfigEnablesIt() {
        startSdk()
        assertEquals(emptyList<String>(), occlusionLines())
        // The flag is set on the config object the holder returns. The next rule application logs
        // once that flag is on.
        ApplicationComponent.instance!!.getConfigHolder().getConfig().logcatEnabled = true
        assertEquals(listOf("Occlusion has been set on Home"), occlusionLines())
    }

    @Test
    fun aPlantedLoggerGetsWhatIsLoggedAndLogcatLoggerWritesIt() {
        val got = ArrayList<String>()
        val recorder = object : LogTree() {
            override fun log(str: String, vararg objArr: Any) {
                // Records the tag that tagged set, followed by the message formatted with its
                // arguments.
                got.add(tag.get().toString() + ":" + String.format(str, *objArr))
            }
        }
        // Both loggers are registered, so a single call is seen by the recorder and also written
        // to logcat.
        LogRegistry.activeLoggers = arrayOf(recorder, LogcatLogger(1))
        ShadowLog.clear()
        LogRegistry.tagged("T").log("n=%d", 3)
        assertEquals(listOf("T:n=3"), got)
        val line = ShadowLog.getLogs().single { it.tag == "T" }
        // LogcatLogger writes the formatted message at INFO under the caller's tag.
        assertEquals(Log.INFO to "n=3", line.type to line.msg)
    }
}
