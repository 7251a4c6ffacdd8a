// Stand-in for kotlinx's Channel under a shrunk name: d closes it with a cause, f takes one queued element or null.
package Rc

open class g_2 {
    @JvmField val queue = ArrayDeque<Any?>()
    @JvmField var closeCause: Throwable? = null

    fun d(cause: Throwable?): Boolean {
        closeCause = cause
        return true
    }

    fun f(): Any? = queue.removeFirstOrNull()
}
