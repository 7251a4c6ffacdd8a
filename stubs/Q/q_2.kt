// Stand-in for Compose runtime's snapshot thread-local: a.Q() is this thread's current snapshot.
package Q

class q_2 {
    fun Q(): Any? = j_2.current.get()

    companion object {
        @JvmField val a = q_2()
    }
}
