// Stand-in for Crashlytics' merged worker tasks, kind 15 persisting custom keys: the write to disk is Crashlytics' own, so it writes nothing.
package work

class IndexedTask(val kind: Int, val target: Any?) : Runnable {
    override fun run() {}
}
