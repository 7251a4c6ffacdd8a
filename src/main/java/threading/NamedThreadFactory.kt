package threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Makes daemon threads named after their pool, numbered when the pool has more than one. */
class NamedThreadFactory(private val name: String, private val threadCount: Int) : ThreadFactory {
    private val created = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        val threadName = if (threadCount == 1) name else "$name-${created.incrementAndGet()}"
        return Thread(r, threadName).apply { isDaemon = true }
    }
}
