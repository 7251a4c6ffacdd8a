/*
 * Lifecycle phases an activity can be recorded as being in.
 */
package app.lifecycle.tracker;

public enum ActivityState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
