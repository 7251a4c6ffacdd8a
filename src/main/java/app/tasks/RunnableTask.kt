package app.tasks

/** A task of the given kind handed to an executor: running it runs the function it holds. */
class RunnableTask(private val task: Any, private val kind: Int) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (task as () -> Any?).invoke()
    }
}
