// Stand-in for an obfuscated Compose UI holder of deferred work: resolve runs it once.
package app.layout

class DeferredHost(@JvmField var pending: Runnable?) {
    fun resolve() {
        val work = pending
        pending = null
        work?.run()
    }
}
