// Stand-in for a library job run later from a posted runnable.
package app.jobs;

public interface DeferredJob {
    void perform();
}
