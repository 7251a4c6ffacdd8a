// Stand-in for a Play services TaskCompletionSource: holds its task.
package app.async

import java.util.concurrent.Future

/** Holds the task that another thread completes. */
class TaskHandle(@JvmField val task: Future<*>)
