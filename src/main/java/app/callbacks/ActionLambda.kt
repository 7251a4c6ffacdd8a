/*
 * Packs many unrelated zero-argument callbacks into one class: the kind chosen at construction
 * selects the body, and first and second carry that body's captured values. invoke sends kinds 0
 * and 1 to checkEnabled and hands the side-effect kinds to runAction, returning Unit for those. It
 * computes the results of the other kinds itself. Each branch casts the shared fields back to the
 * types it expects, so a kind must be paired with matching values or the cast fails with
 * ClassCastException.
 */
package app.callbacks

import H.Q0_2
import H.k0_2

import android.content.Context
import android.media.MediaCodec
import android.text.Layout
import android.text.TextPaint

import androidx.compose.ui.node.BackwardsCompatNode

import app.text.CharSequenceIterator

import i0.d0_2

import j0.y0_2

import java.io.File
import java.text.BreakIterator
import java.util.PriorityQueue

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

class ActionLambda : Lambda<Any?>, () -> Any? {
    // Selects which of the merged bodies this instance runs.
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(m: V.m_2, t: Q.t_2) : super(0) { kind = 1; this.first = m; this.second = t }
    /**
     * Arguments are stored crosswise: o1 goes to second and o2 to first. StateEffectLambda builds
     * kind 3 with the F.s_2 state first and the scope last, and invoke reads them back as second
     * and first.
     */
    constructor(o1: Any?, i: Int, o2: Any?) : super(0) { this.kind = i; this.second = o1; this.first = o2 }

    /**
     * invoke calls this for the side-effect kinds; a kind with no branch of its own, such as 16,
     * runs the last branch.
     */
    fun runAction() {
        var d: Q.d_2? = null
        val h1 = first; val g1 = second
        when (kind) {
            8 -> {
                val e = (g1 as Q.C_2).e
                val a = h1 as () -> Any?
                if (e == null) a.invoke()
                else {
                    // Runs the block inside a snapshot that reports reads to the observer.
                    val j = Q.q_2.a.Q() as Q.j_2?
                    val j1 = if (j != null && j !is Q.d_2) j.r(e)
                    else Q.L_2(if (j is Q.d_2) j else d, e, null, true, false)
                    // The value returned by j1.i() is handed to Q.j_2.o after the block, and
                    // j1.c() runs last; both sit in finally blocks, so they still run when the
                    // block throws.
                    try { val j3 = j1.i(); try { a.invoke() } finally { Q.j_2.o(j3) } } finally { j1.c() }
                }
            }
            // The node must be placed in a1.a before the draw block runs, and the block must set
            // a1.b, or IllegalStateException is thrown.
            10 -> {
                val d1 = (g1 as S.m_2) as U.d_2; val node = h1 as BackwardsCompatNode
                val a1 = d1.a
                a1.a = node
                d1.b.invoke(a1)
                if (a1.b == null) throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
            }
            5 -> {
                V.d_2.s(g1)
                val f = h1 as U6.f_2
                if (!Intrinsics.areEqual(null, null)) {
                    V.d_2.s(g1)
                    uc.m_2.L0(null, F.K_2(1))
                }
                return
            }
            7 -> {
                val set = g1 as I.d_2; val p = h1 as H.P_2; val size = set.a
                for (i in 0 until size) { val o = set.get(i); (p as H.L_2).t(o) }
            }
            6 -> {
                val composer = g1 as H.F_2; val k = h1 as k0_2
                H.F_2.b(composer, null, null)
            }
            12 -> g1 as y0_2
            // Moves to the next entry and wraps around: with three entries, index 2 becomes (2 +
            // 1) % 3 = 0. The array must not be empty, since modulo by zero throws
            // ArithmeticException.
            14 -> {
                val q0 = (g1 as Q.t_2) as Q0_2
                q0.a(((q0.value as Number).toInt() + 1) % (h1 as Array<*>).size)
            }
            9 -> (g1 as Ref.ObjectRef<Any?>).element = (h1 as V.r_2).r()
            11 -> {
                val d0 = g1 as d0_2; val i = h1 as X.i_2
                d0.f0(i)
            }
            else -> ((g1 as f3.a_2).d as h3.a_2).b(h1 as X0.a_2)
        }
    }

    /**
     * For kind 0, the fallback lambda is evaluated only when the stored state is false, since ||
     * short-circuits. The other path serves kind 1 from the two-argument constructor: it calls
     * a(V.g_2.j) on first and then returns isActive(second).
     */
    fun checkEnabled(): Boolean? {
        val g1 = second; val h1 = first
        return when (kind) {
            0 -> ((g1 as Q.t_2) as Q0_2).value as Boolean || ((h1 as () -> Any?).invoke() as Boolean)
            else -> {
                (h1 as V.m_2).a(V.g_2.j)
                isActive(g1 as Q.t_2)
            }
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return checkEnabled()
            4 -> return F.s_2(second as F.t_2, first as (Any?) -> Any?)
            // Returns second as it is when it is set. Otherwise it derives a value from b.c only
            // if b.c is non-null and z() is true, and returns null in every other case.
            2 -> {
                val d1 = second as W.d_2?
                var d: W.d_2? = null
                if (d1 == null) {
                    var c1: g0.h_2?
                    val b = first as B.i_2
                    c1 = b.c
                    if (c1 != null && c1.z()) {
                        val el = rd.a_2.e0(c1.D())
                        d = S6.a_2.c(W.c_2.b, el)
                    }
                } else {
                    d = d1
                }
                return d
            }
            // Splits the text at line-break opportunities for the paint's locale and returns the
            // pixel width of the widest kept span. Empty text yields no spans and 0.0f. For "a bb
            // ccc" the spans are (0,2), (2,5) and (5,8), and all are kept since there are fewer
            // than ten.
            13 -> {
                val text = second as CharSequence
                val paint = first as TextPaint
                val lineInstance = BreakIterator.getLineInstance(paint.textLocale)
                lineInstance.setText(CharSequenceIterator(text, text.length))
                // Keeps the ten longest line-break segments; the widest of them is returned.
                val queue = PriorityQueue<Pair<Any?, Any?>>(10, i0.C_2(1))
                var wordStart = 0
                var next = lineInstance.next()
                while (next != BreakIterator.DONE) {
                    if (queue.size < 10) {
                        queue.add(Pair(wordStart, next))
                    } else {
                        val pair2 = queue.peek()
                        if (pair2 != null && (pair2.second as Number).toInt() - (pair2.first as Number).toInt() < next - wordStart) {
                            queue.poll()
                            queue.add(Pair(wordStart, next))
                        }
                    }
                    wordStart = next
                    next = lineInstance.next()
                }
                var ret = 0.0f
                // Widths come from the paint, so the result is the widest span in pixels, not the
                // one with the most characters.
                for (e in queue) ret = Math.max(
                    ret,
                    Layout.getDesiredWidth(text, (e.first as Number).toInt(), (e.second as Number).toInt(), paint)
                )
                return ret
            }
            6 -> { runAction(); return Unit }
            12 -> { runAction(); return Unit }
            5 -> { runAction(); return Unit }
            9 -> { runAction(); return Unit }
            14 -> { runAction(); return Unit }
            16 -> { runAction(); return Unit }
            // Resolves against the application context's files directory, so the name "settings"
            // maps to datastore/settings.preferences_pb there, whatever Context was captured.
            15 -> {
                val context = second as Context
                val name: String = (first as l1.b_2).a
                val fileName = name + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            // Kinds 17 to 19 only build log text from their captured values.
            17 -> {
                val bufInfo = first as MediaCodec.BufferInfo
                val rendering = second as Ref.IntRef
                return "startEncoding rendering frame: " + rendering.element + ", presentationTimeUs " + bufInfo.presentationTimeUs
            }
            18 -> {
                val e = first as Exception; val file = second as File
                return "readBytes(): file = " + file.name + " - failed with Exception: " + e.message
            }
            19 -> {
                val bytes = first as ByteArray; val file = second as File
                return "writeBytes(): file = " + file.name + ", bytes = " + bytes.size
            }
            // Returns true whether or not the Closed check passes; d5.a_2.H is called with the
            // scope and a new F.p_2 only when it does.
            3 -> {
                val s = second as F.s_2
                if (s.a.a.invoke(F.t_2.Closed) as Boolean) {
                    d5.a_2.H(first as CoroutineScope, null, null, F.p_2(s, null), 3)
                }
                return true
            }
            11 -> { runAction(); return Unit }
            7 -> { runAction(); return Unit }
            10 -> { runAction(); return Unit }
            8 -> { runAction(); return Unit }
            1 -> return checkEnabled()
            else -> {
                val i = second as u4.i_2; val i1 = first as D4.i_2
                // Running out of memory here is tolerated.
                try { u4.i_2.c(i, i1) } catch (ignored: OutOfMemoryError) {}
                return Unit
            }
        }
    }
}
