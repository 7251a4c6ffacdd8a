package app.interaction.tracking;

import java.util.ArrayList;
import java.util.List;

/**
 * Event sink of the interaction trackers: keeps every record they write, oldest first.
 */
public final class InteractionLogger {
    public final List<Object> records = new ArrayList<>();

    public synchronized void log(final Object record) {
        records.add(record);
    }
}
