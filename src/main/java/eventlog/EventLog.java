package eventlog;

import java.util.concurrent.atomic.AtomicInteger;

import app.interaction.tracking.InteractionLogger;

/**
 * Numbers the interaction records and hands them to a logger.
 */
public final class EventLog {
    private static final AtomicInteger lastId = new AtomicInteger();

    private EventLog() {
    }

    /** Ids start at 1 and grow by one for each record of the process. */
    public static int nextId() {
        return lastId.incrementAndGet();
    }

    public static void record(final InteractionLogger logger, final Object record) {
        logger.log(record);
    }
}
