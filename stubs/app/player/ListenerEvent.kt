// Stand-in for ExoPlayer's listener-event lambdas, merged under a kind; it holds the kind and value.
package app.player

/** An event for the listeners; kind picks its body, enabled is its value. */
class ListenerEvent(@JvmField val kind: Int, @JvmField val enabled: Boolean)
