// Stand-in for a second ExoPlayer copy's internal listener of the player.
package app.playback

import app.player.PlayerListener

/** Listens for its player. */
class PlaybackListener(@JvmField val player: PlayerListener.Player)
