// Stand-in for ExoPlayer's audio renderer event dispatcher: holds its listener.
package app.events

/** Sends audio events to its listener. */
class AudioEventDispatcher(@JvmField val listener: Any?)
