/*
 * Append-only text log kept on disk and capped in size. Lines are appended with a trailing
 * newline, and after each append trimFile checks the size; once the file reaches maxBytes it is
 * cut down to its last maxLines lines. writeLine hands each line to a LogWriteTask coroutine on
 * the I/O dispatcher, and that task first drains pendingLines so queued lines land ahead of its
 * own. I/O errors are printed and swallowed rather than thrown.
 */
package app.media;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Iterator;
import java.util.LinkedList;
import kotlin.jvm.internal.Intrinsics;

public final class LogFile {
    public final File file;
    public final int maxBytes;
    public final int maxLines;
    public final kotlinx.coroutines.CoroutineDispatcher ioDispatcher;
    public final kotlinx.coroutines.sync.Mutex scope;
    /**
     * Lines waiting to be written; drainQueue consumes them in first-in, first-out order.
     */
    public final LinkedList pendingLines;
    public boolean isTrimming;
    /** Logger.initLogging closes this; it stays null, as each line is appended and the file closed at once (LogWriteTask). */
    public java.io.Closeable output;

    public LogFile(File file, kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "ioDispatcher");
        this.file = file;
        this.maxBytes = 1000000;
        this.maxLines = 250;
        this.ioDispatcher = dispatcher;
        this.scope = kotlinx.coroutines.sync.MutexKt.Mutex(false);
        this.pendingLines = new LinkedList();
        // Makes sure the parent directories and the file exist up front; a failure is only printed
        // and the constructor still completes.
        try {
            File parentDir = file.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Polls until the queue is empty. A line is removed before it is written, so a failed append
     * drops that line, prints the error and moves on to the next; an error outside the append ends
     * the drain.
     */
    public static final void drainQueue(LogFile logFile) {
        while (true) {
            try {
                LinkedList queue = logFile.pendingLines;
                if (queue.isEmpty()) {
                    return;
                }
                String line = (String) queue.poll();
                try {
                    kotlin.io.FilesKt.appendText(logFile.file, line + "\n", kotlin.text.Charsets.UTF_8);
                    logFile.trimFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

    // Once the file reaches maxBytes, it is rewritten through a temp file that then replaces it.
    public final void trimFile() {
        try {
            long length = this.file.length();
            if (length < this.maxBytes) {
                return;
            }
            // A negative line count is clamped to 0. Example: a 1,200,000-byte file of 9,000 lines
            // is rewritten with only its last 250 lines.
            int max = Math.max(0, this.maxLines);
            File tempFile = new File(this.file.getParent(), "temp_" + this.file.getName());
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(this.file), kotlin.text.Charsets.UTF_8);
            BufferedReader outerClose = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
            Throwable outerThrown = null;
            try {
                kotlin.sequences.Sequence source = kotlin.io.TextStreamsKt.lineSequence(outerClose);
                kotlin.sequences.Sequence body = source;
                // The line sequence reads from a single reader and can be iterated only once; the
                // wrapper enforces that.
                if (!(body instanceof kotlin.sequences.ConstrainedOnceSequence)) {
                    body = new kotlin.sequences.ConstrainedOnceSequence(source);
                }
                OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(tempFile), kotlin.text.Charsets.UTF_8);
                BufferedWriter writerClose = (Object) writer instanceof BufferedWriter ? (BufferedWriter) (Object) writer : new BufferedWriter(writer, 8192);
                Throwable writerThrown = null;
                try {
                    Iterator lineIterator = sequences.SequenceOps.takeLast(body, max).iterator();
                    while (lineIterator.hasNext()) {
                        String line = (String) lineIterator.next();
                        writerClose.write(line);
                        writerClose.newLine();
                    }
                } catch (Throwable e) {
                    writerThrown = e;
                    throw e;
                } finally {
                    // closeFinally closes the writer here, so the temp file is complete before the
                    // original is touched, and a close error is added to any earlier failure
                    // instead of replacing it.
                    kotlin.io.CloseableKt.closeFinally(writerClose, writerThrown);
                }
            } catch (Throwable e) {
                outerThrown = e;
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(outerClose, outerThrown);
            }
            // The swap runs only after both streams are closed; if the delete fails, the temp file
            // stays beside the original and the error is printed.
            if (!this.file.delete()) {
                throw new IOException("Failed to delete original file");
            }
            if (!tempFile.renameTo(this.file)) {
                throw new IOException("Failed to rename temp file");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void writeLine(String line) {
        // Returns at once. The append happens later in LogWriteTask, after those of the lines before.
        kit.RuntimeUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.ioDispatcher), null, null, new LogWriteTask(this, line, null), 3);
    }
}
