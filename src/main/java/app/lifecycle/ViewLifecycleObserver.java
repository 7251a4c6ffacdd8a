package app.lifecycle;

import app.media.TrackedSession;

/** Observer of the process lifecycle: tells the session when the app starts and stops being seen. */
public final class ViewLifecycleObserver implements androidx.lifecycle.K_2.Observer {
    public final TrackedSession session;

    public ViewLifecycleObserver(TrackedSession session) {
        this.session = session;
    }

    public void onStart() {
        session.onForegroundChanged(true);
    }

    public void onStop() {
        session.onForegroundChanged(false);
    }
}
