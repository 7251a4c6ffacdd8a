package app.media;

import java.util.HashMap;

/** Reports the SDK's own failures to the debug log, and compares log levels against the configured one. */
public final class IssueReporter {

    public static void report(String message, HashMap params) {
        Logger.logError(message, params);
    }

    /** 0 when the level is the configured debug-log level or 4 (everything) is configured, else nonzero. */
    public static int compareLevel(int level) {
        return SdkConfig.logLevel == 4 ? 0 : Integer.compare(level, SdkConfig.logLevel);
    }
}
