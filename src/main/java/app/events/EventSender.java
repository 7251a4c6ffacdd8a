package app.events;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.io.File;
import java.util.UUID;

import com.google.android.gms.internal.measurement.H1_2;

import app.feature.Feature;
import app.media.ConfigHolder;
import app.media.EventHelper;
import app.media.RecordingState;
import app.media.SessionClock;
import app.media.SessionState;
import app.media.SessionStopper;
import app.tracking.ActivityTracker;

/**
 * The session controller: it starts a session under the app key, with the session's state
 * (sessionRepository) and config (uxConfigRepository), and ends it by handing it to the sender.
 */
public final class EventSender {
    public static final String TAG = "EventSender";

    public RecordingState sessionRepository;
    public Application context;
    public SessionStopper sessionStopper;
    public ConfigHolder uxConfigRepository;
    /** Tags screens through the recorder (kind 12). */
    public EventHelper recorderEvents;
    public SessionState sessionState;
    /** Records the session's events (kind 1). */
    public EventHelper stateEvents;

    /** Clears what the last session left: its cancel mark and its unfinished file. */
    public final void prepareSession() {
        sessionRepository.cancelled = false;
        sessionRepository.pendingFile = null;
    }

    /** Follows the app's activities from here on and starts the session clock. */
    public final void initialize(Context context) {
        if (context != null) {
            ActivityTracker.register((Application) context.getApplicationContext());
        }
        SessionClock.startTime = System.currentTimeMillis();
    }

    public final void start(String appKey) {
        uxConfigRepository.setKey(appKey);
        RecordingState session = sessionRepository;
        session.started = true;
        session.recording = true;
        session.current = ActivityTracker.getCurrentActivity();
        session.pendingFile = new File(H1_2.u(false), UUID.randomUUID().toString());
        sessionState.recordingTime = 0.0F;
        // The session begins with an empty timeline and no events; the last one's are in its data file.
        sessionState.timeline.clear();
        sessionState.pendingEvents.clear();
        while (sessionState.eventArray.length() > 0) {
            sessionState.eventArray.remove(0);
        }
        SessionState.isRecording = true;
        Feature.active = true;
        H1_2.b = true;
    }

    /** Ends the session shown on the activity and hands it to the sender for upload, in the session's folder. */
    public final void stop(Activity activity) {
        RecordingState session = sessionRepository;
        Object file = session.pendingFile;
        session.started = false;
        session.recording = false;
        session.current = null;
        session.pendingFile = null;
        SessionState.isRecording = false;
        Feature.active = false;
        sessionStopper.sender.submit(file == null ? "" : ((File) file).getName());
    }
}
