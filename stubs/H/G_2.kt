// Stand-in for Compose runtime's top-level helpers: H is updateChangedFlags, a is CompositionLocalProvider.
package H

object G_2 {
    private const val LOW_BITS = 0x24924924 ushr 1
    private const val HIGH_BITS = LOW_BITS shl 1

    /** Turns the "changed" bits of a caller into those for a restarted call. */
    @JvmStatic fun H(flags: Int): Int {
        val low = flags and LOW_BITS
        val high = flags and HIGH_BITS
        return (flags and (LOW_BITS or HIGH_BITS).inv()) or (low or (high shr 1)) or ((low shl 1) and high)
    }

    /** Runs content; the provided values are not kept, as no composition locals are held. */
    @JvmStatic fun a(values: Array<u0_2>, content: Any?, composer: m_2, changed: Int) {
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
    }
}
