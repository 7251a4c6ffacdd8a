package lambdas

import app.wireframe.WireframeRecorder

/**
 * Called with each skeleton a WireframeRecorder records: marks the recorder as holding draws that
 * its open element has not yet taken. kind tells the shrinker's merged users apart.
 */
class IndexedLambda(@JvmField val kind: Int, @JvmField val captured: Any) : (Any?) -> Unit {
    override fun invoke(recorded: Any?) {
        (captured as WireframeRecorder).pending = true
    }
}
