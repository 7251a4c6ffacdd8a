/*
 * Throwable callback chosen by f: 0 passes h to g's f as an e_2; otherwise calls e() on h while
 * holding g's monitor.
 */
package Wc

import H.f0_2

class d_2(
    val g: Any?,
    val f: Int,
    val h: Any?
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        when (f) {
            0 -> (g as e_2).f(h)
            else -> {
                synchronized(g as ad.g_2) {
                    (h as f0_2).e()
                }
            }
        }
    }
}
