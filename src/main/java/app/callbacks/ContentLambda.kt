/*
 * Bundles several two-argument content callbacks selected by kind: invoke casts its arguments to
 * H.m_2 and Int, passes them to renderContent for every kind and returns Unit. Each branch feeds
 * the three captured values to a different call. Each branch also folds groupKey into that call's
 * last integer argument, most often as groupKey or 1.
 */
package app.callbacks

import H.U0_2
import H.u0_2

import i0.j0_2

import j0.B0_2
import j0.d0_2

import kotlin.jvm.internal.Lambda

class ContentLambda(
    @JvmField val groupKey: Int,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    fun renderContent(m: H.m_2, i: Int) {
        val f1 = kind; val g = groupKey; val j = third; val i1 = second; val h = first
        when (f1) {
            0 -> U9.l_2.d(
                h as z.m_2,
                i1 as Q.t_2,
                j as Map<*, *>,
                m,
                H.G_2.H(g or 1)
            )
            1 -> {
                // Takes the m.S() path only when bits 0, 1 and 3 of i read exactly 0010 and y() is
                // true: i = 2 qualifies, while i = 3 and i = 10 do not.
                if ((i and 0b1011) xor 0b0010 == 0 && (m as H.F_2).y()) {
                    m.S()
                } else {
                    val i0 = i1 as A.A_2; val i2 = j as (Any?, Any?, Any?) -> Any?
                    val a = F.g_2.a.b(X.k_2.c(((h as U0_2).value as X.k_2).a))
                    H.G_2.a(
                        arrayOf<u0_2>(a),
                        S6.a_2.n(m, -819891299, F.b_2(i0, i2, g, 1)),
                        m,
                        56
                    )
                }
            }
            2 -> (h as O.c_2).b(i1, j, m, g or 1)
            3 -> {
                if ((i and 0b1011) == 0b0010 && (m as H.F_2).y()) {
                    m.S()
                } else {
                    // The flag argument moves groupKey bits 4 to 6 into bits 7 to 9 and adds 0x48:
                    // groupKey 16 gives 0x80 | 0x48 = 0xC8, and groupKey 5 gives just 0x48.
                    val hold = h as j0.u_2; val l = i1 as j0.T_2; val p = j as (Any?, Any?) -> Any?
                    d0_2.a(hold, l, p, m, ((g shl 3) and 0x380) or 0x48)
                }
            }
            else -> {
                val hold = h as j0_2; val l = i1 as B0_2; val p = j as (Any?, Any?) -> Any?
                d0_2.a(hold, l, p, m, H.G_2.H(g or 1))
            }
        }
    }

    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            0 -> renderContent(a as H.m_2, (b as Number).toInt())
            1 -> renderContent(a as H.m_2, (b as Number).toInt())
            3 -> renderContent(a as H.m_2, (b as Number).toInt())
            2 -> renderContent(a as H.m_2, (b as Number).toInt())
            else -> renderContent(a as H.m_2, (b as Number).toInt())
        }
        return Unit
    }
}
