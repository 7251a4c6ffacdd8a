package app.wireframe

import wireframe.WireframeView

/** An element of a WireframeRecorder that is begun and not yet ended. */
class OpenElement(@JvmField val data: WireframeView)
