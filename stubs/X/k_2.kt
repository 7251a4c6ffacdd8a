// Stand-in for Compose UI's Color: a is the packed colour; c boxes one.
package X

class k_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun c(value: Long): k_2 = k_2(value)
    }
}
