package app.media;

import kotlin.jvm.functions.Function0;

/** Makes the component's queue of screenshot frames on first use. */
public final class EventQueueFactory implements Function0<EventQueue> {
    public static final EventQueueFactory INSTANCE = new EventQueueFactory();

    private EventQueueFactory() {
    }

    @Override
    public EventQueue invoke() {
        return new EventQueue();
    }
}
