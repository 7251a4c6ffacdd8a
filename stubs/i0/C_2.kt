// Stand-in for Compose text's comparator of line-break segments: shorter segments come first.
package i0

class C_2(@JvmField val kind: Int) : Comparator<tc.h_2> {
    override fun compare(x: tc.h_2, y: tc.h_2): Int =
        ((x.b as Number).toInt() - (x.a as Number).toInt()) - ((y.b as Number).toInt() - (y.a as Number).toInt())
}
