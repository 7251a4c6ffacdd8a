package app.media;

/** Marks the SDK's components (ScreenTracker). */
public interface SdkComponent {
}
