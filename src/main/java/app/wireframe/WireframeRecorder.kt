/*
 * Builds a tree of wireframe views. beginElement pushes an open element, and endElement pops it,
 * attaching its data to the enclosing element's children or, at the outermost level, adding it to
 * views as a new root. Calls must pair up, innermost first.
 */
package app.wireframe

import app.render.RecordingCanvas
import lambdas.IndexedLambda
import lists.CallbackList
import wireframe.WireframeView
import java.util.ArrayList
import java.util.LinkedList

class WireframeRecorder : RecordingCanvas() {
    @JvmField
    val rootNodes = CallbackList(ArrayList(), IndexedLambda(21, this))

    @JvmField
    val views = ArrayList<RootView>()

    @JvmField
    val elementStack = LinkedList<OpenElement>()

    @JvmField
    var pending = false

    override fun getRootNodes() = rootNodes

    /** Opens an element: what is drawn until the matching endElement belongs to it. */
    fun beginElement() {
        elementStack.add(OpenElement(WireframeView()))
    }

    fun endElement() {
        // An endElement without a matching beginElement throws IllegalStateException.
        val element = elementStack.removeLastOrNull() ?: error("Function beginElement was not called")

        val prev = elementStack.lastOrNull()
        val shapeInput = element.data

        if (prev != null) {
            prev.data.children.add(shapeInput)
        } else {
            views.add(
                RootView(shapeInput)
            )
        }
        // Cleared after every completed element, nested or root.
        pending = false
    }
}
