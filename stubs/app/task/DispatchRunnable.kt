// Stand-in for ExoPlayer's audio sink runnable that tells the listener an audio track was released.
package app.task

import app.audio.TrackConfig
import app.dispatch.AudioTrackCallback

/** Tells the callback that the track of config was released; kind tells the two call sites apart. */
class DispatchRunnable(
    @JvmField val callback: AudioTrackCallback?,
    @JvmField val config: TrackConfig,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        callback?.onAudioTrackReleased(config)
    }
}
