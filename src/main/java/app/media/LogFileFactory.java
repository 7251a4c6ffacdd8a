package app.media;

import java.io.File;

import app.tracking.ActivityTracker;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/** Makes the component's debug-log file on first use, in the app's files folder, written one line at a time, in order, on the IO dispatcher. */
public final class LogFileFactory implements Function0<LogFile> {
    public static final LogFileFactory INSTANCE = new LogFileFactory();

    private LogFileFactory() {
    }

    @Override
    public LogFile invoke() {
        File folder = new File(ActivityTracker.getContext().getFilesDir(), "debug_log");
        return new LogFile(new File(folder, "log.txt"), Dispatchers.getIO().limitedParallelism(1, null));
    }
}
