package app.pipeline

import app.callbacks.DispatchCallback

/** A pipeline built from its [config]. */
class Pipeline(@JvmField val config: PipelineConfig)

/** The settings of a [Pipeline]; the pipeline itself is built from them on first use only. */
class PipelineConfig {
    private val built = lazy(DispatchCallback(25, this))

    val pipeline: Pipeline
        get() = built.value as Pipeline
}
