// Stand-in for ExoPlayer's internal listener of the player: its player, state and listener set.
package app.player

/** Listens for its player. */
class PlayerListener(@JvmField val player: Player) {
    /** The player, as far as the skip-silence state and its listeners. */
    class Player {
        @JvmField var toggleState = false
        @JvmField val listeners = Listeners()
    }

    /** ExoPlayer's ListenerSet: keeps the events sent, with their flags. */
    class Listeners {
        @JvmField val sent = ArrayList<Pair<Int, ListenerEvent>>()

        fun sendEvent(eventFlag: Int, event: ListenerEvent) {
            sent.add(eventFlag to event)
        }
    }
}
