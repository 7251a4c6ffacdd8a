package app.core

import kotlin.jvm.internal.Lambda

/**
 * Raises [Composition.count] for each derived value in mode 0 and lowers it in any other mode.
 */
class CounterUpdater(val owner: Composition, val mode: Int) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (mode) {
            0 -> {
                // Anything but a DerivedValue throws ClassCastException before the count changes.
                o as DerivedValue
                owner.count++
            }

            else -> {
                o as DerivedValue
                owner.count--
            }
        }
        return Unit
    }
}
