package app.media;

/** A session that follows the app as it comes to the foreground and goes to the background. */
public interface TrackedSession {
    void onForegroundChanged(boolean foreground);
}
