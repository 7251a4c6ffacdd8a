/*
 * Three-argument suspend block: invoke copies the captured flag, source and states into a fresh
 * instance, stores the flow value and the second argument's a as its timestamp, and starts it with
 * i(Unit). In i, label 0 runs PressInteractionSuspend through d1_2.m only when enabled. It sets
 * label to 1 first, so a resume lands in the finishing branch; any label other than 0 or 1 throws.
 */
package app.callbacks

import H.U0_2

import app.media.d1_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FlowCollectSuspend(
    @JvmField val enabled: Boolean,
    @JvmField val source: z.m_2,
    @JvmField val pressState: Q.t_2,
    @JvmField val pressOptions: U0_2,
    completion: Continuation<Any?>?,
) : zc.i_2(3, completion), (Any?, Any?, Any?) -> Any? {
    @JvmField var label = 0
    @JvmField var flowState: y.j_2? = null
    @JvmField var timestamp: Long = 0L

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val j = o1 as y.j_2
        val a1 = (o2 as W.c_2).a
        val f_ = o3 as Continuation<Any?>
        val f = pressState; val g = pressOptions
        val i = FlowCollectSuspend(enabled, source, f, g, f_)
        i.flowState = j; i.timestamp = a1
        return i.i(Unit)
    }

    override fun i(o1: Any?): Any? {
        val a = COROUTINE_SUSPENDED
        val a1 = label
        if (a1 != 0) {
            if (a1 != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            d1_2.A(o1)
        } else {
            d1_2.A(o1)
            val b = flowState; val c = timestamp
            if (enabled) {
                label = 1
                val f = pressState; val g = pressOptions; val e = source
                val o2 = d1_2.m(PressInteractionSuspend(b, c, e, f, g, null), this)
                // Passes COROUTINE_SUSPENDED straight up when d1_2.m returns it; any other result
                // ends the block with Unit.
                if ((if (o2 !== a) Unit else o2) === a) return a
            }
        }
        return Unit
    }
}
