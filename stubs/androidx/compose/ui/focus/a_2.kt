// Stand-in for Compose UI's focus helpers under a shrunk name: p is the state of an event node, x refreshes a target.
package androidx.compose.ui.focus

import app.focus.FocusEventReceiver
import app.focus.FocusStatus
import app.focus.FocusTarget

/** Plain: no focus tree is held, so the state over several targets is not known here. */
object a_2 {
    @JvmStatic fun p(node: FocusEventReceiver): FocusStatus =
        throw UnsupportedOperationException("focus state of several targets: no focus tree here")

    /** Tells the event nodes above target of its state; there are none here. */
    @JvmStatic fun x(target: FocusTarget) {
    }
}
