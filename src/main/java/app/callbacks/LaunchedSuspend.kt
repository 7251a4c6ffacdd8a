/*
 * Two-argument suspend block: a copies the captured flags and states into a new instance holding
 * the scope value, and invoke starts that copy with i(Unit). On first run, i halves the two
 * dimensions packed in a3.D() and writes the result into centerState. It then builds a
 * FlowCollectSuspend and a DrawBlockLambda from the same enabled flag and states, and passes them
 * with the scope to y.s_2, which runs through d1_2.m. label becomes 1 before that call, so a
 * resume skips the setup.
 */
package app.callbacks

import H.Q0_2
import H.U0_2

import app.media.d1_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class LaunchedSuspend(
    @JvmField val centerState: Q.t_2,
    @JvmField val enabled: Boolean,
    @JvmField val source: z.m_2,
    @JvmField val pressState: Q.t_2,
    @JvmField val pressOptions: U0_2,
    @JvmField val tapActionState: U0_2,
    completion: Continuation<Any?>?,
) : zc.i_2(2, completion), (Any?, Any?) -> Any? {
    @JvmField var label = 0
    @JvmField var scopeValue: Any? = null

    override fun a(b: Any?, f_: Continuation<Any?>): Continuation<Any?> {
        val g = pressOptions; val h1 = tapActionState
        val k = LaunchedSuspend(centerState, enabled, source, pressState, g, h1, f_)
        k.scopeValue = b
        return k
    }

    override fun i(o1: Any?): Any? {
        val a = COROUTINE_SUSPENDED
        val a1 = label
        if (a1 != 0) {
            if (a1 != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            d1_2.A(o1)
        } else {
            d1_2.A(o1)
            val b = scopeValue as d0.w_2
            val a3 = (b as d0.u_2).a
            // l packs one dimension in its upper 32 bits and the other in its lower 32. With 200
            // and 100 there, 100 and 50 are passed on, and a null a3 gives 0 for both.
            val l: Long = if (a3 != null) a3.D() else 0L

            // Half of the packed width and height gives the center point.
            val b1 = Pc.B_2.b((l shr 32).toInt() / 2, (l and 4294967295L).toInt() / 2)
            val c_ = A0.g_2.c
            // The halved result is unpacked the same way, upper then lower 32 bits, before being
            // wrapped in W.c_2.
            val a4 = d5.a_2.a((b1 shr 32).toInt(), (b1 and 4294967295L).toInt())
            val size = W.c_2(a4)
            (centerState as Q0_2).a(size)

            val e1 = source; val f = pressState; val d = enabled; val g = pressOptions
            val i = FlowCollectSuspend(d, e1, f, g, null)
            val h1 = tapActionState; val d1 = enabled
            val j = DrawBlockLambda(d1, h1)

            label = 1
            val a5 = y.u_2.a
            val j1 = y.j_2(b)
            val o2 = d1_2.m(y.s_2(b, i, j, j1, null), this)
            if ((if (o2 !== a) Unit else o2) === a) return a
        }
        return Unit
    }

    override fun invoke(o1: Any?, o2: Any?): Any? =
        (a(o1 as d0.w_2, o2 as Continuation<Any?>) as LaunchedSuspend).i(Unit)
}
