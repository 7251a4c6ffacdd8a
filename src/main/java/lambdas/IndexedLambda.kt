package lambdas

import app.wireframe.WireframeRecorder

/**
 * Called with each skeleton a WireframeRecorder records: it joins the innermost open element, and
 * the recorder is marked as holding draws since that element began or ended. kind tells the
 * shrinker's merged users apart.
 */
class IndexedLambda(@JvmField val kind: Int, @JvmField val captured: Any) : (Any?) -> Unit {
    override fun invoke(recorded: Any?) {
        val recorder = captured as WireframeRecorder
        recorder.pending = true
        recorder.elementStack.lastOrNull()?.data?.skeletons?.add(recorded)
    }
}
