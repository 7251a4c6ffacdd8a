// Stand-in for Compose UI's Rect: left, top, right and bottom.
package W

class d_2(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)
