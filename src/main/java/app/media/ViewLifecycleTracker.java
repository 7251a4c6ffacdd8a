package app.media;

/** Holds the session that LifecycleCoroutine puts under the process lifecycle's watch. */
public final class ViewLifecycleTracker {
    public final TrackedSession session;

    public ViewLifecycleTracker(TrackedSession session) {
        this.session = session;
    }
}
