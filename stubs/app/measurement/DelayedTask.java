// Stand-in for Play-services measurement's delayed runnable: cancel stops it from running.
package app.measurement;

public class DelayedTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
