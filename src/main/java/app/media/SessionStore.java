package app.media;

import androidx.fragment.app.FragmentManager;

import app.di.ApplicationComponent;
import app.touch.ScreenTracker;

/**
 * The recorded screens' store: the name of the screen on record, the buffer of pending screen
 * events, and the helper that tags a screen through the recorder.
 */
public final class SessionStore {
    public final ScreenTracker tracker;
    public final ScreenTracker settings;
    public final EventHelper helper;
    public final EventBuffer eventBuffer;
    public volatile String screenName = "";

    public SessionStore(ScreenTracker tracker, ScreenTracker settings, EventHelper helper, EventBuffer eventBuffer) {
        this.tracker = tracker;
        this.settings = settings;
        this.helper = helper;
        this.eventBuffer = eventBuffer;
    }

    /** Fragments are followed as screens when the component's current config asks for it. */
    public final boolean getTrackFragments() {
        ApplicationComponent component = ApplicationComponent.instance;
        return component != null && component.getConfigHolder().getConfig().trackFragments;
    }

    /** Tags the fragment screen unless it is already the one on record. */
    public final void trackScreen(FragmentManager manager, String name) {
        if (!name.equals(screenName)) {
            helper.process(name);
        }
    }
}
