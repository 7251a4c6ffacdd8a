// Stand-in for Compose runtime's Snapshot: r nests one with a read observer, i makes it current, o restores, c disposes.
package Q

/** Plain: no state records are kept; only which snapshot is current on this thread. */
open class j_2(@JvmField val parent: j_2?, @JvmField val readObserver: ((Any?) -> Any?)?) {
    @JvmField var disposed = false

    fun r(observer: ((Any?) -> Any?)?): j_2 = j_2(this, observer)

    fun i(): j_2? {
        val previous = current.get()
        current.set(this)
        return previous
    }

    fun c() {
        disposed = true
    }

    companion object {
        @JvmField val current = ThreadLocal<j_2?>()

        @JvmStatic fun o(previous: j_2?) {
            current.set(previous)
        }
    }
}
