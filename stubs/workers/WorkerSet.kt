// Stand-in for Crashlytics' workers: holds the disk-write executor it is given.
package workers

import java.util.concurrent.ExecutorService

class WorkerSet(@JvmField val diskWriter: ExecutorService)
