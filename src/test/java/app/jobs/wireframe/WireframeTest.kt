/*
 * Robolectric tests, with native graphics, of how the started SDK turns views into wireframe
 * nodes. They cover ViewClassifier.extract and its JSON, image placement per ScaleType,
 * WireframeRecorder used as a canvas with nested elements, bridge-supplied view classes, the
 * getWireframe plug-in call, rule order, and drawable colour sampling. The helpers open an
 * activity, put views in a vertical layout and run one frame of layout and drawing before anything
 * is extracted.
 */
package app.jobs.wireframe

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.plugin.PluginChannel
import app.render.DrawableBoundsUtil
import app.render.DrawableRenderer
import app.render.ViewClassifier
import app.start.startSdk
import app.task.DispatchTask
import app.timing.FrameTimer
import app.util.ActivityRootViewFinder.Companion.toJson
import app.wireframe.SkeletonType
import app.wireframe.WireframeCapturer
import app.wireframe.WireframeRecorder
import app.wireframe.WireframeReply
import bridge.BridgeRegistry
import bridgeimpl.BridgeClasses
import model.ViewDescriptor
import model.ViewInfo
import nodes.NodeType
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import viewtypes.ViewType
import java.util.concurrent.TimeUnit

/** Wireframes of the started SDK's screens: nodes, skeletons, recorder, bridges and the plug-in call. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WireframeTest {
    private val red = Color.RED
    private val green = Color.GREEN

    private fun open(): Activity {
        startSdk()
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /** Shows the views in a vertical layout of the activity, laid out by one frame. */
    private fun show(activity: Activity, vararg views: View, size: Int = -2): LinearLayout {
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        // With the default size of -2, each view is 300 wide and wraps its content in height. Any
        // size of 0 or more is used for both sides, so size = 100 gives a 100 x 100 view.
        views.forEach { root.addView(it, LinearLayout.LayoutParams(if (size < 0) 300 else size, size)) }
        activity.setContentView(root)
        return root.also { frame(it) }
    }

    /** One frame: laid out, then drawn as the screen would draw it. */
    private fun frame(view: View) {
        // Idling 16 ms runs the layout pass; the draw then runs the views' drawing once on a
        // bitmap of the view's own size, as a screen frame would.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
    }

    /** The node of a view, in coordinates from its own top-left corner. */
    private fun extract(view: View): ViewDescriptor {
        // The local rect starts at 0, 0 and the screen rect is the same size moved to the view's
        // screen location, so node rects come out relative to the view itself.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return ViewClassifier.instance.extract(view, Rect(0, 0, view.width, view.height), Rect(at[0], at[1], at[0] + view.width, at[1] + view.height), 1f, 1f)
    }

    private fun bitmap(width: Int, height: Int, left: Int, right: Int) = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        // Columns with x below width / 2 take left and the rest take right; for width 40, columns
        // 0 to 19 are left.
        for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if (x < width / 2) left else right)
    }

    @Test
    fun extractGivesTheTreeOfTheActivitysViewsAndItsJson() {
        val activity = open()
        val field = EditText(activity).apply { setText("Hello"); setTextColor(0xFF0000AA.toInt()) }
        val views = arrayOf(field, Switch(activity), SeekBar(activity).apply { progress = 50 }, RatingBar(activity).apply { rating = 2f }, Button(activity).apply { text = "OK" }, TextView(activity).apply { text = "Hi" })
        val root = show(activity, *views)
        // The background is set after show(), so a second frame is needed to draw it.
        root.setBackgroundColor(0xFF112233.toInt())
        frame(root)

        val node = extract(root)
        // One subview per shown view, in layout order.
        assertEquals(views.size, node.subviews.size)
        assertEquals(Rect(0, 0, root.width, root.height), node.rect)
        val text = node.subviews[0].skeletons.single { it.kind == SkeletonType.TEXT }
        assertEquals(0xFF0000AA.toInt(), text.color.pixels[0])
        // The root's rect starts at 0, so a child's rect top equals its top within the root.
        assertEquals(field.top, node.subviews[0].rect.top)
        // The switch's track and (nine-patch) thumb, the seek bar's progress and thumb, the rating bar's stars.
        val counts = node.subviews.map { it.skeletons.size }
        // The test checks lower bounds only; the message prints every count when the check fails.
        assertTrue("$counts", counts[1] >= 2 && counts[2] >= 2 && counts[3] >= 1)
        assertEquals(NodeType.BUTTON, node.subviews[4].type)
        // A button's label and a plain text view have their text too.
        assertTrue(node.subviews.takeLast(2).all { view -> view.skeletons.any { it.kind == SkeletonType.TEXT } })

        val json = node.toJson()
        // The root's first skeleton is its background, whose colour is written as an #AARRGGBB
        // string, here the value given to setBackgroundColor.
        assertEquals("#FF112233", json.getJSONArray("skeletons").getJSONObject(0).getJSONArray("colors").getJSONArray(0).getString(0))
        assertEquals(root.height, json.getJSONObject("rect").getInt("h"))
        val subviews = json.getJSONArray("subviews")
        // The JSON keeps the node's skeleton order, so the text skeleton's index selects its JSON
        // entry.
        assertEquals("text", subviews.getJSONObject(0).getJSONArray("skeletons").getJSONObject(node.subviews[0].skeletons.indexOf(text)).getString("type"))
        // NodeType.BUTTON is written as type 1.
        assertEquals(1, subviews.getJSONObject(4).getInt("type"))
    }

    @Test
    fun anImageViewShowsItsImageWhereItsScaleTypePutsIt() {
        val activity = open()
        val image = ImageView(activity).apply { setImageDrawable(BitmapDrawable(resources, bitmap(40, 20, red, red))) }
        show(activity, image, size = 100)
        // The drawable is 40 x 20 in a 100 x 100 view. FIT_CENTER scales it by 2.5 to 100 x 50
        // with its top at 25. CENTER and CENTER_INSIDE keep 40 x 20, centred at (30, 40), since no
        // upscaling happens. CENTER_CROP scales it to 200 x 100, and the bounds are kept within
        // the view.
        val expected = mapOf(
            ImageView.ScaleType.FIT_CENTER to Rect(0, 25, 100, 75), ImageView.ScaleType.FIT_XY to Rect(0, 0, 100, 100),
            ImageView.ScaleType.FIT_START to Rect(0, 0, 100, 50), ImageView.ScaleType.FIT_END to Rect(0, 50, 100, 100),
            ImageView.ScaleType.CENTER to Rect(30, 40, 70, 60), ImageView.ScaleType.CENTER_CROP to Rect(0, 0, 100, 100),
            ImageView.ScaleType.CENTER_INSIDE to Rect(30, 40, 70, 60), ImageView.ScaleType.MATRIX to Rect(10, 5, 50, 25),
        )
        for ((scaleType, rect) in expected) {
            image.scaleType = scaleType
            // The translation differs per type through ordinal, so only MATRIX should follow it.
            // MATRIX has ordinal 0, giving a shift of (10, 5) and the rect from 10, 5 to 50, 25.
            image.imageMatrix = Matrix().apply { setTranslate(10f + scaleType.ordinal, 5f) }
            val node = extract(image)
            assertEquals(scaleType.name, rect, node.skeletons.single().bounds)
            assertEquals(red, node.skeletons.single().color.pixels[0])
            assertEquals(NodeType.IMAGE, node.type)
        }
    }

    @Test
    fun theRecorderNestsWhatIsDrawnInTheElementsOpenAtTheTime() {
        val activity = open()
        val root = show(activity, TextView(activity).apply { text = "Hi"; setTextColor(green) }, ImageView(activity).apply { setImageBitmap(bitmap(40, 40, red, green)) })
        val recorder = WireframeRecorder()
        // Each beginElement opens a child of the element that is open at the time, and endElement
        // closes it; drawing lands in the innermost open element.
        recorder.beginElement()
        recorder.drawRect(0f, 0f, 50f, 40f, Paint().apply { color = red })
        recorder.beginElement()
        recorder.drawText("Hi", 10f, 20f, Paint().apply { color = green })
        recorder.endElement()
        recorder.endElement()

        val outer = recorder.views.single().view
        assertEquals(Rect(0, 0, 50, 40), (outer.skeletons.single() as descriptors.DrawableDescriptor).bounds)
        val inner = outer.children.single().skeletons.single() as descriptors.DrawableDescriptor
        assertEquals(SkeletonType.TEXT, inner.kind)
        assertEquals(green, inner.color.pixels[0])

        // A view drawn on it gives its children's text, and a bitmap its colours.
        recorder.beginElement()
        // The layout draws into the recorder like any canvas, so its TextView and ImageView become
        // skeletons of this element.
        root.draw(recorder)
        recorder.endElement()
        val drawn = recorder.views.last().view.skeletons.map { it as descriptors.DrawableDescriptor }
        assertEquals(green, drawn.single { it.kind == SkeletonType.TEXT }.color.pixels[0])
        // The 40 x 40 bitmap, red on its left half, samples to a 2 x 2 grid read row by row: red,
        // green, red, green.
        assertEquals(listOf(red, green, red, green), drawn.last().color.pixels.toList())
    }

    class HostView(context: android.content.Context) : View(context)

    @Test
    fun aBridgeAddsRulesForItsViewClassesUntilItIsRemoved() {
        val bridge = object : BridgeClasses {
            override fun getClasses() = arrayListOf<Class<*>>(HostView::class.java)
        }
        assertFalse(ViewClassifier.rules.any { (it as ViewType).viewClass == HostView::class.java })

        BridgeRegistry.add(bridge)
        /**
         * add() appends the bridge's rule at the end of ViewClassifier.rules, and remove() takes
         * it out again.
         */
        assertEquals(HostView::class.java, (ViewClassifier.rules.last() as ViewType).viewClass)
        BridgeRegistry.remove(bridge)
        assertFalse(ViewClassifier.rules.any { (it as ViewType).viewClass == HostView::class.java })
    }

    @Test
    fun dispatchTaskAnswersGetWireframeWithTheWireframeOfItsView() {
        val activity = open()
        val button = Button(activity)
        show(activity, Button(activity), button)
        val channel = PluginChannel("wireframe")
        var answer: Any? = null
        val callback: (Any?) -> Any? = { answer = it }
        // Running the task sends getWireframe on the channel; the callback gets its answer only
        // once the channel's reply is completed below.
        DispatchTask(channel, callback, WireframeCapturer(), FrameTimer(), button, 1).run()
        assertEquals("getWireframe", channel.lastMethod)

        (channel.lastReply as WireframeReply).success(null)
        val json = answer as JSONObject
        // The button is second in the layout, so its top in the parent is above 0, yet y is 0: the
        // wireframe is in the button's own coordinates.
        assertEquals(0, json.getJSONObject("rect").getInt("y"))
        assertEquals(button.height, json.getJSONObject("rect").getInt("h"))
        assertEquals(Button::class.java.name, json.getString("typename"))
    }

    @Test
    fun theFirstRegisteredRuleThatTakesTheViewWins() {
        val activity = open()
        // The anonymous subclass has a class name of its own, so it is matched through its
        // superclasses and then cached under that name.
        val custom = object : Switch(activity) {}
        val clickable = ImageView(activity).apply { setImageDrawable(ColorDrawable(red)); isClickable = true }
        show(activity, custom, clickable)

        // The switch rule comes before the compound button rule: track and thumb, then the class is noted.
        assertTrue(extract(custom).skeletons.size >= 2)
        val info = ViewClassifier.classCache[custom.javaClass.name] as ViewInfo
        // The cached ViewInfo lists Switch first among the superclass names.
        assertEquals(Switch::class.java.name, info.superNames[0])
        // The image view rule's type wins over the type told from the class.
        assertEquals(NodeType.BUTTON, extract(clickable).type)
    }

    @Test
    fun colourSamplingAveragesEachDrawableIntoAGrid() {
        startSdk()
        // A colour is one pixel; a faint one makes no skeleton.
        val solid = ColorDrawable(red).apply { setBounds(0, 0, 30, 30) }
        // An opaque colour gives a solid descriptor.
        assertTrue(DrawableBoundsUtil.createDescriptor(solid, null)!!.solid)
        // This nearly transparent black gives null, so it makes no skeleton.
        assertNull(DrawableBoundsUtil.createDescriptor(ColorDrawable(0x0A000000).apply { setBounds(0, 0, 30, 30) }, null))

        // A bitmap keeps its edges: two columns and two rows.
        val source = bitmap(40, 40, red, green)
        // A 40 x 40 bitmap with red and green halves samples to two columns and two rows, read row
        // by row.
        val pixels = DrawableRenderer.extractPixels(BitmapDrawable(null, source), Rect(0, 0, 40, 40))
        assertEquals(listOf(red, green, red, green), pixels.pixels.toList())
        // A changed bitmap is sampled again.
        source.eraseColor(green)
        // After eraseColor, sampling must see the new pixels, so nothing is reused from the first
        // call on the same bitmap.
        assertEquals(listOf(green, green, green, green), DrawableRenderer.extractPixels(BitmapDrawable(null, source), Rect(0, 0, 40, 40)).pixels.toList())

        // A gradient is drawn small and keeps its edges too.
        val gradient = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(red, Color.BLUE)).apply { setBounds(0, 0, 60, 60) }
        val cells = DrawableRenderer.extractPixels(gradient, Rect(0, 0, 60, 60))
        // The 60 x 60 gradient is sampled two cells wide; the left cell leans red and the right
        // cell leans blue, matching LEFT_RIGHT from red to blue.
        assertEquals(2, cells.width)
        assertTrue(Color.red(cells.pixels[0]) > Color.blue(cells.pixels[0]))
        assertTrue(Color.blue(cells.pixels[1]) > Color.red(cells.pixels[1]))
    }
}
