package app.timing

/** Times the work done for one frame, keeping how long the last piece took. */
class FrameTimer {
    @JvmField
    var lastNanos = 0L

    fun <T> time(work: () -> T): T {
        val start = System.nanoTime()
        try {
            return work()
        } finally {
            lastNanos = System.nanoTime() - start
        }
    }
}
