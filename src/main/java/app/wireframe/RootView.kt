package app.wireframe

import wireframe.WireframeView

/** An outermost element of a WireframeRecorder, with everything nested in it. */
class RootView(@JvmField val view: WireframeView)
