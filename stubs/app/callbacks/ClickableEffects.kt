// Stand-ins for Compose foundation clickable's effect pieces: its Boolean state read and the disposers that drop a press.
package app.callbacks

/** Reads a Boolean state. */
fun isActive(state: Q.t_2): Boolean = state.value as Boolean

/** Forgets the press held in state when the effect leaves; kind tells which effect made it. */
class DisposeAction(@JvmField val state: Q.t_2, @JvmField val source: z.m_2, @JvmField val kind: Int) : H.W_2 {
    override fun dispose() {
        state.value = null
    }
}

/** Forgets the key presses in map and the press held in pressState when the effect leaves. */
class DisposableEffectImpl(@JvmField val pressState: Q.t_2, @JvmField val map: Map<*, *>, @JvmField val source: z.m_2) : H.W_2 {
    override fun dispose() {
        (map as MutableMap<*, *>).clear()
        pressState.value = null
    }
}

/** Clears state when the effect leaves. */
class StateDisposable(@JvmField val kind: Int, @JvmField val state: Q.t_2) : H.W_2 {
    override fun dispose() {
        state.value = null
    }
}
