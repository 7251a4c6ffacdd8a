/*
 * Static logging hub. tagged stores a tag in each active logger's thread-local slot and returns
 * the fan-out defaultLogger.
 */
package app.media;

import java.util.ArrayList;

public abstract class LogRegistry {
    public static final LogcatLogger defaultLogger = new LogcatLogger(0);
    public static final ArrayList registered = new ArrayList();
    public static volatile LogTree[] activeLoggers = new LogTree[0];

    public static void ensureInit() {
        // Touching the field forces class initialization.
        defaultLogger.getClass();
    }

    public static LogcatLogger tagged(String str) {
        for (LogTree tree : activeLoggers) {
            tree.tag.set(str);
        }
        return defaultLogger;
    }
}
