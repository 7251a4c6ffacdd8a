package observers

import frame.Screenshot
import stats.FrameStats
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Who hears of finished screenshots: the capture state, the recent screenshots and the listeners.
 */
object ScreenshotObservers {
    val state = State()
    val history = History(2)
    val listeners = CopyOnWriteArrayList<Listener>()

    class State {
        @Volatile var capturing = false
    }

    /** Keeps the latest [capacity] screenshots, so a new frame can be compared with the one before. */
    class History(private val capacity: Int) {
        private val recent = ArrayDeque<Screenshot>()

        val screenshots: List<Screenshot> get() = synchronized(recent) { recent.toList() }

        fun record(screenshot: Screenshot) = synchronized(recent) {
            recent.addLast(screenshot)
            if (recent.size > capacity) recent.removeFirst()
        }
    }

    fun interface Listener {
        fun onNewScreenshot(screenshot: Screenshot, stats: FrameStats)
    }
}
