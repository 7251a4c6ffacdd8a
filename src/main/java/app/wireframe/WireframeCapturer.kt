package app.wireframe

import android.graphics.Rect
import android.view.View
import app.render.ViewClassifier
import app.util.ActivityRootViewFinder.Companion.toJson
import org.json.JSONObject

/** Builds the wireframe of a view and what it holds, as JSON, relative to the view's place on screen. */
class WireframeCapturer {
    fun capture(view: View): JSONObject? {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
        return ViewClassifier.instance.extract(view, Rect(0, 0, view.width, view.height), bounds, 1f, 1f)?.toJson()
    }
}
