/*
 * Logger base; each instance keeps a per-thread tag for its next log call.
 */
package app.media;

public abstract class LogTree {
    public final ThreadLocal tag = new ThreadLocal();

    public abstract void log(String str, Object... objArr);
}
