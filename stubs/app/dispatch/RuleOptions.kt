// Stand-in for ExoPlayer's ConditionVariable that the audio sink opens once a track is released.
package app.dispatch

/** A condition that is closed until markReleased opens it and wakes its waiters. */
class RuleOptions {
    private var open = false

    @Synchronized
    fun markReleased() {
        open = true
        (this as Object).notifyAll()
    }
}
