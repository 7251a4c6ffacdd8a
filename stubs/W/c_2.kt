// Stand-in for Compose UI's Offset: a is x and y packed as floats; b is Offset.Zero.
package W

class c_2(@JvmField val a: Long) {
    companion object {
        @JvmField val b = c_2(0L)
    }
}
