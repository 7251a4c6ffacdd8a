/*
 * Throwable callback: f of 0 calls g.f(h.b); other values first store h.b via e_2.h.set.
 */
package Wc

class b_2(val g: e_2, val h: c_2, val f: Int) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        when (f) {
            0 -> g.f(h.b)
            else -> {
                e_2.h.set(g, h.b)
                g.f(h.b)
            }
        }
    }
}
