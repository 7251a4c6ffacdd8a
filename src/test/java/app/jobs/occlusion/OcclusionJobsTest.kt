/*
 * Tests occlusion on a started SDK. It checks that settings and backend rule lists fill the
 * occlusion repository and that the rule lookup answers by screen name. It also covers a web
 * bridge's one-frame black rectangles, the routing of verify replies, and which taps lose their
 * target when text fields are hidden. The repository lives in the shared ServiceLocator, so each
 * test starts the SDK and empties the repository first. Native graphics mode lets the frame test
 * read real pixels.
 */
package app.jobs.occlusion

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.core.DeferredAction
import app.core.ServiceLocator
import app.di.ApplicationComponent
import app.gesture.GestureEvent
import app.media.EventHelper
import app.media.OcclusionBridge
import app.media.TimelineData
import app.media.VerifyCallback
import app.start.startSdk
import capture.CaptureSession
import capture.Renderer
import frame.Screenshot
import kotlin.jvm.internal.Ref
import occlusion.BlurRule
import occlusion.OverlayRule
import occlusion.TextFieldRule
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stats.FrameStats
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcclusionJobsTest {
    /**
     * core and rules are getters, so each use reads the instances that are current after startSdk.
     */
    private val core get() = ServiceLocator.getInstance()
    private val rules get() = ApplicationComponent.instance!!.getRequestHandler().rules

    /** The rule class that covers each screen, by the rule lookup the gesture code uses. */
    private fun covering(vararg screens: String) = screens.map { core.ruleManager.getRule(it)?.javaClass?.simpleName }

    @Before
    fun start() {
        startSdk("key")
        // Emptying the repository keeps rules from startup or from earlier tests out of the
        // lookups.
        core.occlusionRepository.clear()
    }

    @Test
    fun backendRulesReplaceTheRepository() {
        rules.applySettings(JSONObject("""{"screensToOcclude":["Old"]}"""), false)
        rules.applyRules(JSONArray("""[{"rule":"occlude","screens":["Login"]},
            {"rule":"blur","screens":["Pay"],"config":{"radius":8}}]"""), false)

        // The rules from applyRules replace the rule built from the earlier settings, so "Old" is
        // no longer covered, and neither is "Home".
        assertEquals(listOf("OverlayRule", "BlurRule", null, null), covering("Login", "Pay", "Old", "Home"))
        // The radius from the rule's config is carried into the BlurRule.
        assertEquals(8, (core.ruleManager.getRule("Pay") as BlurRule).radius)
    }

    @Test
    fun aWebPageArrayOfRectsIsBlackedOutOnTheNextFrameOnlyAndOtherTextNothing() {
        // rectsForNextFrame is shared, so any rectangles left from another test are dropped before
        // the first frame.
        core.rectsForNextFrame = null
        val bridge = OcclusionBridge()
        // Each call runs a fresh white 20 by 20 screenshot through the finishing step and returns
        // its bitmap after any painting.
        fun finishFrame(): Bitmap {
            val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            val session = CaptureSession(Renderer(Handler(Looper.getMainLooper())) {}, true)
            DeferredAction(session, Ref.ObjectRef<Screenshot?>().apply { element = Screenshot(bitmap, 0L) }, FrameStats(1, 0L, 0, 0L), 8).invoke()
            return bitmap
        }
        bridge.occludeRectsOnNextFrame("""{"x":1}""")
        // A JSON object instead of an array is ignored, so the frame stays white.
        assertEquals(Color.WHITE, finishFrame().getPixel(1, 1))

        bridge.occludeRectsOnNextFrame("""[{"x":2,"y":3,"w":5,"h":4}]""")
        val frame = finishFrame()
        // A rect with x 2, y 3, w 5 and h 4 blacks out columns 2 to 6 and rows 3 to 6. That makes
        // (2,3) and (6,6) black, while (7,3) and (2,7), just outside, stay white.
        assertEquals(listOf(Color.BLACK, Color.BLACK, Color.WHITE, Color.WHITE),
            listOf(frame.getPixel(2, 3), frame.getPixel(6, 6), frame.getPixel(7, 3), frame.getPixel(2, 7)))
        // The rectangles paint only one frame, and the frame after it is white again.
        assertEquals(Color.WHITE, finishFrame().getPixel(2, 3))
    }

    @Test
    fun theVerifyReplyEndsInItsPath() {
        val paths = ArrayList<String>()
        val helper = EventHelper(0, object : VerifyCallback {
            override fun onFailure(e: IOException) { paths.add("failure") }
            override fun onSuccess(json: JSONObject, responsePart: Any?, otherResponsePart: Any?) { paths.add("success " + json.getString("status")) }
            override fun onError(response: Yc.N_2) { paths.add("error " + response.d) }
        })
        // Feeds helper.d the code and, when the body is not null, its bytes.
        fun reply(code: Int, body: String?) = helper.d(cd.h_2(null), Yc.N_2(code, body?.let { Yc.P_2(it.toByteArray()) }, null, null))
        reply(200, """{"status":"ok"}""")
        reply(200, "not json")
        reply(201, "{}")
        reply(200, null)
        helper.b(cd.h_2(null), IOException("offline"))
        // Only a 200 reply whose body parses to JSON counts as success. A 200 reply that is not
        // JSON, a 201 reply, and a 200 reply with no body all take the error path with their code,
        // and the IOException takes the failure path.
        assertEquals(listOf("success ok", "error 200", "error 201", "error 200", "failure"), paths)
    }

    @Test
    fun aDefaultRuleCoversAllScreensOrAllButTheRecordedOnes() {
        // A default rule that lists no screens covers any screen name.
        rules.applyRules(JSONArray("""[{"isDefault":true,"rule":"blur","config":{}}]"""), false)
        assertEquals(listOf("BlurRule", "BlurRule"), covering("Home", "Cart"))

        rules.applyRules(JSONArray("""[{"isDefault":true},{"rule":"record","screens":["Home"]},
            {"rule":"record","screens":["About"]}]"""), true)
        // The default is now combined with the record entries into one OverlayRule, and the
        // earlier blur rule is gone.
        val rule = core.occlusionRepository.rules.single() as OverlayRule
        // The rule applies everywhere except the screens that are recorded.
        assertEquals(listOf(false, false, true), listOf("Home", "About", "Cart").map { rule.appliesTo(it) })
        assertTrue(!rule.active)
    }

    @Test
    fun screensToOccludeGetOneRuleEachAndScreensNotToOccludeShareOne() {
        rules.applySettings(JSONObject("""{"screensToOcclude":["A","B"]}"""), false)
        // Each listed screen is covered, and a screen that is not listed is not.
        assertEquals(listOf("OverlayRule", "OverlayRule", null), covering("A", "B", "C"))

        // The repository is cleared between the two halves, so the single() check below sees only
        // the rule from the second call.
        core.occlusionRepository.clear()
        rules.applySettings(JSONObject("""{"screensNotToOcclude":["C","D"]}"""), false)
        val rule = core.occlusionRepository.rules.single() as OverlayRule
        // One rule applies to every screen except the listed ones, and the screen lookup returns
        // it only for those other screens.
        assertEquals(listOf(false, false, true), listOf("C", "D", "E").map { rule.appliesTo(it) })
        assertEquals(listOf(null, null, "OverlayRule"), covering("C", "D", "E"))
    }

    @Test
    fun textFieldsAreHiddenEverywhereOrOutsideTheListedScreensAndOnlyTheirTapsLoseTheTarget() {
        rules.applySettings(JSONObject("""{"occludeAllTextFields":true}"""), false)
        rules.handleList(arrayListOf(JSONObject("""{"screens":["Login"]}"""), JSONObject("""{"screens":["Pay"]}""")))
        // The destructuring expects exactly two rules, in this order: the one for all text fields,
        // then the one built from the list.
        val (all, outside) = core.occlusionRepository.rules.map { it as TextFieldRule }
        assertEquals(listOf(true, true), listOf("Login", "Home").map { all.appliesTo(it) })
        // The rule built from the list applies only outside Login and Pay.
        assertEquals(listOf(false, false, true), listOf("Login", "Pay", "Home").map { outside.appliesTo(it) })

        core.occlusionRepository.rules.remove(outside)
        // With the second rule removed, the screen lookup returns nothing for the activity's
        // screen. Any target lost below therefore comes from the text-field rule alone.
        assertEquals(listOf(null), covering("FragmentActivity"))
        // Screen tracking is switched on before the activity is created.
        ApplicationComponent.instance!!.configHolder.getConfig().trackScreens = true
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).create()
        val activity = controller.get()
        val views = listOf(EditText(activity), Button(activity))
        activity.setContentView(LinearLayout(activity).apply { views.forEach { addView(it, LinearLayout.LayoutParams(200, 100)) } })
        controller.start().postCreate(null).resume().visible()
        val main = shadowOf(Looper.getMainLooper())
        main.idleFor(Duration.ofMillis(100))
        Thread.sleep(1100)
        for (view in views) {
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            val down = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // Sends a down and an up, with the same down time, 10 pixels inside each view's
                // top-left corner on screen.
                activity.window.callback.dispatchTouchEvent(MotionEvent.obtain(down, down, action, at[0] + 10f, at[1] + 10f, 0))
            }
            // Idling the main looper after each tap lets it be handled before the next one starts.
            main.idleFor(Duration.ofMillis(400))
        }
        val taps = (ApplicationComponent.instance!!.sessionState.timeline.last() as TimelineData).gestureList.map { (it as GestureEvent).target }
        // The tap on the EditText keeps a target with an empty class name, while the tap on the
        // Button keeps Button's name.
        assertEquals(listOf("", Button::class.java.name), taps.map { it.className })
    }
}
