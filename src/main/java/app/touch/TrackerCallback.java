package app.touch;

/** Marks the SDK's tracker objects (ScreenTracker). */
public interface TrackerCallback {
}
