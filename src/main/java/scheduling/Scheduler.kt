package scheduling

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Lets one screenshot be captured at a time: a capture starts only when [tryAcquire] succeeds, and
 * [release] lets the next one start.
 */
class Scheduler {
    private val busy = AtomicBoolean()

    fun tryAcquire() = busy.compareAndSet(false, true)

    fun release() = busy.set(false)
}
