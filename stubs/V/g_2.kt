// Stand-in for a Compose modifier-local key; j is the one clickable reads.
package V

class g_2 {
    companion object {
        @JvmField val j = g_2()
    }
}
