/*
 * Packs several one-argument callbacks selected by kind. Kinds 0 and 1 return an effect handle
 * from createEffect, kind 2 configures an l0.s_2 receiver, and kind 5 records results into a
 * shared map. Every other kind treats its argument as a Throwable for onError. The four-argument
 * constructor stores o1 in second and o2 in first, the same crosswise order ActionLambda uses.
 */
package app.callbacks

import H.Q0_2

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope

class StateEffectLambda : Lambda<Any?>, (Any?) -> Any? {
    // Selects which of the merged bodies this instance runs.
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(t: Q.t_2, t1: Q.t_2) : super(1) { kind = 1; first = null; second = t; third = t1 }

    constructor(o1: Any?, o2: Any?, o3: Any?, i1: Int) : super(1) { kind = i1; second = o1; first = o2; third = o3 }

    fun createEffect(x: H.X_2): H.W_2 {
        when (kind) {
            0 -> {
                val t = second as Q.t_2
                val map = first as Map<*, *>
                val m = third as z.m_2
                return DisposableEffectImpl(t, map, m)
            }
            else -> {
                // When isActive(second) is true, third's value is reset to null first; either way,
                // a StateDisposable wrapping third is returned.
                if (isActive(second as Q.t_2)) {
                    val t = third as Q.t_2
                    V.d_2.s(first)
                    (t as Q0_2).a(null)
                }
                val t = third as Q.t_2
                return StateDisposable(0, t)
            }
        }
    }

    fun onError(e1: Throwable) {
        when (kind) {
            6 -> {
                if (second !== Rc.e_2.l) {
                    val b = (first as Rc.c_2).b
                    V.d_2.s(third)
                    throw NullPointerException()
                }
            }
            // The handler in second sees the cause before d(e1) is called on the queue, and only
            // then does the draining loop run.
            4 -> {
                (second as (Any?) -> Any?).invoke(e1)
                val s = first as o9.s_2
                (s.d as Rc.g_2).d(e1)
                var a: Unit?
                // Hands every element still queued to the handler together with the cause.
                do {
                    var o2 = (s.d as Rc.g_2).f()
                    // An Rc.i_2 result counts as no element, so it stops the loop rather than
                    // reaching the handler.
                    if (o2 is Rc.i_2) o2 = null
                    if (o2 != null) {
                        (third as (Any?, Any?) -> Any?).invoke(o2, e1)
                        a = Unit
                    } else a = null
                } while (a != null)
            }
            else -> {
                // A null result from rd.a_2.m skips the call to ga.a_2.W with the captured
                // context.
                val c = second as (Any?) -> Any?
                val k = third as CoroutineContext
                val s = rd.a_2.m(c, first, null)
                if (s != null) ga.a_2.W(k, s)
            }
        }
    }

    override fun invoke(o1: Any?): Any? {
        when (kind) {
            1 -> return createEffect(o1 as H.X_2)
            0 -> return createEffect(o1 as H.X_2)
            2 -> {
                val s = o1 as l0.s_2
                val str = second as String
                l0.o_2.d.a(s, l0.q_2.a[2], str)
                val s1 = first as F.s_2
                // Only while the state reads Open is s.f given an l0.a_2 whose lambda is an
                // ActionLambda of kind 3, holding the state and scope.
                if ((s1.a.b.value as F.t_2) == F.t_2.Open) {
                    val h = ActionLambda(s1, 3, third as CoroutineScope)
                    val m = l0.e_2.m; val a = l0.a_2(null, h)
                    (s as l0.f_2).f(m, a)
                }
                return Unit
            }
            4 -> { onError(o1 as Throwable); return Unit }
            5 -> {
                val f = o1 as D4.f_2
                if (f.n) {
                    val map = second as HashMap<Any?, Any?>
                    val g = first as D4.g_2
                    val o = third as h4.o_2
                    val d = g.d; val l = f.l
                    // toList copies, so clearing the reused o.b on a later call leaves earlier map
                    // entries intact. A null g.d stores an empty list, and a repeated key
                    // overwrites the old entry.
                    val a1: Iterable<*> = if (d == null) emptyList<Any?>() else { o.b.clear(); Pc.B_2.e(g.d, l, o); o.a(g.b); o.b }
                    map[l] = a1.toList()
                }
                return Unit
            }
            6 -> { onError(o1 as Throwable); return Unit }
            else -> { onError(o1 as Throwable); return Unit }
        }
    }
}
