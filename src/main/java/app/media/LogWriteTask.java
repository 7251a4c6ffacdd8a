package app.media;

import functions.TwoArgFunction;
import app.coroutines.ArityAwareSuspendLambda;

/**
 * Suspend body that first flushes queued lines to the log file, then appends its own line and
 * trims the file.
 */
public final class LogWriteTask extends ArityAwareSuspendLambda implements TwoArgFunction {
    public final LogFile logFile;
    public final String line;

    public LogWriteTask(LogFile logFile, String line, continuations.SuspendContinuation continuation) {
        super(2, continuation);
        this.logFile = logFile;
        this.line = line;
    }

    @Override
    public final continuations.SuspendContinuation create(Object value, continuations.SuspendContinuation continuation) {
        return new LogWriteTask(logFile, line, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Builds a fresh task for this scope and continuation and runs it at once.
        return ((LogWriteTask) create((coroutines.TaskScope) arg1, (continuations.SuspendContinuation) arg2)).invokeSuspend(core.UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SdkHelpers.throwOnFailure(result);
        LogFile log = logFile;
        try {
            LogFile.drainQueue(log);
            support.Errors.appendText(log.file, line + "\n");
            log.trimFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return core.UnitValue.INSTANCE;
    }
}
