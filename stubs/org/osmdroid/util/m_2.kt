// Stand-in for osmdroid's PointL: a point of two longs.
package org.osmdroid.util

/** A point; a is x, b is y. */
class m_2 {
    @JvmField var a: Long = 0
    @JvmField var b: Long = 0
}
