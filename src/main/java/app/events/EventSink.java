package app.events;

/** Marks objects that take the SDK's events (ScreenTracker). */
public interface EventSink {
}
