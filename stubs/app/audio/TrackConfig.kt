// Stand-in for ExoPlayer's AudioTrackConfig.
package app.audio

/** The configuration of an audio track. */
class TrackConfig
