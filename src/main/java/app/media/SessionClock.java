package app.media;

import com.google.android.gms.internal.measurement.H1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

/**
 * The session's clock, when the session started, and its sender: submit closes the running
 * session and leaves its timeline and events as JSON in the data file of a folder under the
 * session directory, where it waits for upload.
 */
public final class SessionClock {
    /** Wall time in milliseconds at which the session started; gesture and event times count from it. */
    public static long startTime = System.currentTimeMillis();

    public final NetworkAvailabilityProvider network;
    public final SessionState state;
    public final ConfigHolder config;
    public final SessionStore store;
    public final EventHelper screenEvents;
    public final EventHelper events;
    public final TouchGestureListener gestures;

    public SessionClock(NetworkAvailabilityProvider network, SessionState state, ConfigHolder config, SessionStore store, EventHelper screenEvents, EventHelper events, TouchGestureListener gestures) {
        this.network = network;
        this.state = state;
        this.config = config;
        this.store = store;
        this.screenEvents = screenEvents;
        this.events = events;
        this.gestures = gestures;
    }

    /** name is the session's folder; an empty name gives a random one. */
    public final void submit(String name) {
        gestures.flushRageGestures();
        JSONObject data = new JSONObject();
        try {
            JSONArray screens = new JSONArray();
            for (Object item : state.timeline) {
                TimelineData screen = (TimelineData) item;
                screens.put(new JSONObject().put("name", screen.activityName).put("startTime", screen.startTime)
                        .put("gestures", screen.gestureList.size()));
            }
            data.put("key", config.getConfig().key).put("timeline", screens).put("events", state.eventArray);
        } catch (JSONException e) {
            reportFailure(e);
            return;
        }
        final File folder = new File(H1_2.u(true), name.isEmpty() ? UUID.randomUUID().toString() : name);
        final String text = data.toString();
        network.scheduler.execute(() -> {
            folder.mkdirs();
            try (FileWriter writer = new FileWriter(new File(folder, "data"))) {
                writer.write(text);
            } catch (IOException e) {
                reportFailure(e);
            }
        });
    }

    private static void reportFailure(Exception e) {
        Report report = new Report(7);
        report.bundleName("SessionClock::submit()");
        report.put("reason", e.getMessage());
        report.log(2);
    }
}
