package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/** Queues a Kotlin task on the executor. */
fun ExecutorService.submitTask(task: () -> Unit): Future<*> = submit(task)
