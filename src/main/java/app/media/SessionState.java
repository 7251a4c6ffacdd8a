package app.media;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The running session: its screen timeline and the events recorded on it. Internal events wait in
 * pendingEvents; custom events are kept as JSON in eventArray, which events lists.
 */
public final class SessionState {
    /** True while a session is being recorded. */
    public static boolean isRecording;

    /** Seconds since the session start at which this recording began. */
    public float startTime;
    /** Seconds recorded so far; negative while nothing is recorded. */
    public float recordingTime = -1.0f;
    public final ArrayList timeline = new ArrayList();
    public final ArrayList pendingEvents = new ArrayList();
    public final JSONArray eventArray = new JSONArray();
    /** A read-only list view of eventArray, so the event limit counts the recorded events. */
    public final List events = new AbstractList() {
        @Override
        public Object get(int index) {
            return eventArray.opt(index);
        }

        @Override
        public int size() {
            return eventArray.length();
        }
    };

    /** The screen of the newest timeline entry, or "" before the first screen. */
    public final String currentScreen() {
        if (timeline.isEmpty()) {
            return "";
        }
        return ((TimelineData) timeline.get(timeline.size() - 1)).activityName;
    }
}
