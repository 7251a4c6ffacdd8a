// Stand-in for Play services measurement's flag classes: each flag holds the value it is given.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

/** A flag; b() gives the value it holds. */
class MeasurementFlag(@JvmField var value: Any? = null) {
    fun b(): Any? = value
}

/** The supplier of the y3_2 flags. */
object w3_2 {
    @JvmField val b: Supplier<Any> = Supplier { y3_2 }
}

/** A group of measurement flags. */
object y3_2 {
    @JvmField val G = MeasurementFlag()
    @JvmField val H = MeasurementFlag()
    @JvmField val P = MeasurementFlag()
    @JvmField val y = MeasurementFlag()
    @JvmField val h = MeasurementFlag()
    @JvmField val S = MeasurementFlag()
    @JvmField val e = MeasurementFlag()
    @JvmField val p0 = MeasurementFlag()
    @JvmField val m = MeasurementFlag()
    @JvmField val F = MeasurementFlag()
    @JvmField val g = MeasurementFlag()
    @JvmField val q = MeasurementFlag()
    @JvmField val d = MeasurementFlag()
    @JvmField val n = MeasurementFlag()
    @JvmField val X = MeasurementFlag()
    @JvmField val t0 = MeasurementFlag()
    @JvmField val Y = MeasurementFlag()
    @JvmField val T = MeasurementFlag()
    @JvmField val t = MeasurementFlag()
    @JvmField val z = MeasurementFlag()
}

/** The supplier of the o4_2 flags. */
object m4_2 {
    @JvmField val b: Supplier<Any> = Supplier { o4_2 }
}

/** A group of measurement flags. */
object o4_2 {
    @JvmField val e = MeasurementFlag()
}

/** The supplier of the l4_2 flags. */
object j4_2 {
    @JvmField val b: Supplier<Any> = Supplier { l4_2 }
}

/** A group of measurement flags. */
object l4_2 {
    @JvmField val b = MeasurementFlag()
}

/** Reaches the H3_2 flags through two holders. */
object F3_2 {
    @JvmField val b = Outer()

    class Outer {
        @JvmField val a = Inner()
    }

    class Inner {
        @JvmField val a: Any = H3_2
    }
}

/** The base of a group of measurement flags. */
open class G3_2

/** A group of measurement flags. */
object H3_2 : G3_2() {
    @JvmField val b = MeasurementFlag()
}
