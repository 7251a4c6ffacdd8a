package app.gesture;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a streak of taps that land close together in place and time. TouchGestureListener
 * decides when a streak breaks; at least minClicks taps make a rage tap, reported to listener.
 */
public final class RageClickDetector {
    public final int minClicks;
    /** Longest time between two taps of a streak, in seconds. */
    public final float maxInterval;
    /** Farthest distance between two taps of a streak, in pixels. */
    public final int maxDistance;
    public int clickCount;
    public List rageGestures = new ArrayList();
    /** Receives the taps of a streak long enough to count (an EventHelper of kind 2). */
    public Object listener;

    public RageClickDetector(int minClicks, float maxInterval, int maxDistance) {
        this.minClicks = minClicks;
        this.maxInterval = maxInterval;
        this.maxDistance = maxDistance;
    }

    public final void addGesture(GestureEvent gesture) {
        rageGestures.add(gesture);
        clickCount++;
    }
}
