// Stand-in for Compose Material's swipeable state: mapState holds the anchors map.
package app.foundation

class MapProvider(anchors: Map<*, *>) {
    @JvmField val mapState = H.Q0_2(anchors)
}
