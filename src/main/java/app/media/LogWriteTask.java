/*
 * Coroutine body that writes one log line through a LogFile. It first drains the file's pending
 * queue, then appends its own line with a newline and trims the file if it has grown past the
 * limit.
 */
package app.media;

import kotlin.jvm.functions.Function2;
import app.coroutines.ArityAwareSuspendLambda;

public final class LogWriteTask extends ArityAwareSuspendLambda implements Function2 {
    public final LogFile logFile;
    public final String line;

    public LogWriteTask(LogFile logFile, String line, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.logFile = logFile;
        this.line = line;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LogWriteTask(logFile, line, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((LogWriteTask) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        LogFile log = logFile;
        // Draining first keeps queued lines ahead of this one. Any exception is printed and the
        // task still completes with Unit, so a failed write never reaches the launching scope.
        try {
            LogFile.drainQueue(log);
            kotlin.io.FilesKt.appendText(log.file, line + "\n", kotlin.text.Charsets.UTF_8);
            log.trimFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
