package app.media;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.scheduling.Scheduler;

/**
 * Writes a session's file on the scheduler: the content goes into a file named by the status
 * number in the folder path. A failure is filed through the report.
 */
public final class SessionFileWriter {
    public final Scheduler scheduler;
    public final Report report;
    public int status;

    public SessionFileWriter(Scheduler scheduler, Report report) {
        this.scheduler = scheduler;
        this.report = report;
    }

    /** Writes content under path; the second argument is not used here. */
    public final void write(String content, Object extra, String path) {
        final File file = new File(path, String.valueOf(status));
        scheduler.execute(() -> {
            file.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(file)) {
                writer.write(content);
            } catch (IOException e) {
                report.bundleName("SessionFileWriter::write()");
                report.put("reason", e.getMessage());
                report.log(2);
            }
        });
    }
}
