// Stand-in for Play services' Tasks.await: blocks until the task is done.
package app.tasks

import java.util.concurrent.Future

/** Tasks.await over a Future; throws ExecutionException or InterruptedException as Tasks.await does. */
object TaskAwait {
    @JvmStatic
    fun await(task: Any): Any? = (task as Future<*>).get()
}
