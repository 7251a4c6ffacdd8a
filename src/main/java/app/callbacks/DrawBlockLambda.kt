/*
 * Its only constructor fixes kind at 0, so invoke casts its argument to W.c_2. It runs the lambda
 * held as first's value only when enabled is true, then returns Unit.
 */
package app.callbacks

import H.U0_2

import kotlin.jvm.internal.Lambda

class DrawBlockLambda(z: Boolean, u0: U0_2) : Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField val kind: Int = 0
    @JvmField val enabled: Boolean = z
    @JvmField val first: Any? = u0

    fun reportMisuse(): Nothing = when (kind) {
        1, 2, 3 -> { fa.b_2.q("\$this\$\$receiver", null); throw NullPointerException() }
        else -> { fa.b_2.q("\$this\$null", null); throw NullPointerException() }
    }

    override fun invoke(o1: Any?): Any? = when (kind) {
        0 -> {
            val a = (o1 as W.c_2).a
            if (enabled) ((first as U0_2).value as () -> Any?).invoke()
            Unit
        }
        else -> { V.d_2.s(o1); reportMisuse() }
    }
}
