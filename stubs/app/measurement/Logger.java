// Stand-in for Play-services measurement's logger: its channels write to logcat.
package app.measurement;

import android.util.Log;

public class Logger {
    /** One channel of the log, at one priority. */
    public static final class Channel {
        private final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(String message, long value) {
            Log.println(priority, "FA", message + ", " + value);
        }
    }

    public final Channel eventLog = new Channel(Log.DEBUG);
    public final Channel detailLog = new Channel(Log.VERBOSE);
    public final Channel uploadLog = new Channel(Log.VERBOSE);
    public final Channel triggerLog = new Channel(Log.DEBUG);
}
