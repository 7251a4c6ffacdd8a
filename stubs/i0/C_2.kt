// Stand-in for Compose text's comparator of line-break segments: shorter segments come first.
package i0

class C_2(@JvmField val kind: Int) : Comparator<Pair<Any?, Any?>> {
    override fun compare(x: Pair<Any?, Any?>, y: Pair<Any?, Any?>): Int =
        ((x.second as Number).toInt() - (x.first as Number).toInt()) - ((y.second as Number).toInt() - (y.first as Number).toInt())
}
