package app.media;

import java.util.ArrayList;

/** One screen on the session timeline: its name, when it started, and the gestures made on it. */
public final class TimelineData {
    public final String activityName;
    /** Seconds since the session start. */
    public final float startTime;
    public final ArrayList gestureList = new ArrayList();

    public TimelineData(String activityName, float startTime) {
        this.activityName = activityName;
        this.startTime = startTime;
    }
}
