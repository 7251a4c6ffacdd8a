package sync

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Marks a capture done; the thread that asked for it waits in [await].
 */
class Completion {
    private val latch = CountDownLatch(1)

    fun complete() = latch.countDown()

    /** Waits up to [timeoutMillis] and tells whether the capture completed. */
    fun await(timeoutMillis: Long): Boolean = latch.await(timeoutMillis, TimeUnit.MILLISECONDS)
}
