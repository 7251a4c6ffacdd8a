package app.gesture;

import java.util.ArrayList;

/**
 * One recorded touch: its type code, the time in seconds since the session start, the position
 * relative to the screen offset and on the screen, and for a scroll the points it passed through.
 */
public final class GestureEvent {
    public int type;
    public float time;
    public int x;
    public int y;
    public int screenX;
    public int screenY;
    public final long wallTime;
    public ArrayList trail = new ArrayList();
    public int orientation;
    public String screenName;
    public TouchTarget target;
    /** Set once the gesture was reported as part of a rage tap. */
    public boolean processed;

    public GestureEvent(int type, float time, int x, int y, int screenX, int screenY, long wallTime) {
        this.type = type;
        this.time = time;
        this.x = x;
        this.y = y;
        this.screenX = screenX;
        this.screenY = screenY;
        this.wallTime = wallTime;
    }

    /** A copy with its own trail list, so changing one never changes the other. */
    public final GestureEvent copy() {
        GestureEvent copy = new GestureEvent(type, time, x, y, screenX, screenY, wallTime);
        copy.trail = new ArrayList(trail);
        copy.orientation = orientation;
        copy.screenName = screenName;
        copy.target = target;
        copy.processed = processed;
        return copy;
    }

    /** Freezes the trail: each point drops its own trail and target and keeps only place and time. */
    public final void finishTrail() {
        for (Object item : trail) {
            GestureEvent point = (GestureEvent) item;
            if (point != this) {
                point.trail = new ArrayList();
                point.target = null;
            }
        }
    }
}
