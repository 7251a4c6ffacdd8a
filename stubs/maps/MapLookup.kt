// Stand-in for Compose Material's swipeable anchor lookup: the value mapped to an anchor, which must be present.
package maps

@Suppress("UNCHECKED_CAST")
object MapLookup {
    fun valueAt(anchor: Float, anchors: Map<*, *>): Any? = (anchors as Map<Any?, Any?>).getValue(anchor)
}
