// Stand-in for ExoPlayer's AudioSink.Listener, as far as the release of a track.
package app.dispatch

import app.audio.TrackConfig

/** Told when an audio track was released. */
interface AudioTrackCallback {
    fun onAudioTrackReleased(config: TrackConfig)
}
