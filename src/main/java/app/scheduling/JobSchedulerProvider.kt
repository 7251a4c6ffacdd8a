package app.scheduling

import android.app.job.JobScheduler
import android.content.Context
import app.callbacks.DispatchCallback

/** Gives the system JobScheduler of [context], looked up on first use only. */
class JobSchedulerProvider(@JvmField val context: Context) {
    private val scheduler = lazy(DispatchCallback(21, this))

    val jobScheduler: JobScheduler
        get() = scheduler.value as JobScheduler
}
