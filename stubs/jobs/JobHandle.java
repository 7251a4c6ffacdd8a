// Stand-in for kotlinx.coroutines' Job under another name.
package jobs;

import kotlinx.coroutines.Job;

/** kotlinx.coroutines.Job. */
public interface JobHandle extends Job {
}
