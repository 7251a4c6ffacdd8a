package app.media;

import java.util.ArrayList;

public abstract class LogRegistry {
    public static final LogcatLogger defaultLogger = new LogcatLogger(0);
    public static final ArrayList registered = new ArrayList();
    public static volatile Logger2[] activeLoggers = new Logger2[0];

    public static void ensureInit() {
        defaultLogger.getClass();
    }

    /**
     * Sets the tag on each active logger for the calling thread only, then returns the fan-out
     * logger.
     */
    public static LogcatLogger tagged(String str) {
        for (Logger2 logger2 : activeLoggers) {
            logger2.tag.set(str);
        }
        return defaultLogger;
    }
}
