// Stand-in for kotlinx.coroutines' Job.Key under another name.
package jobs;

import kotlinx.coroutines.Job;

/** The context key of a Job. */
public final class JobKey {
    public static final Job.Key INSTANCE = Job.Key;

    private JobKey() {
    }
}
