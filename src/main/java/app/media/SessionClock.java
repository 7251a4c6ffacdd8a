package app.media;

import com.google.android.gms.internal.measurement.H1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

import app.gesture.GestureEvent;

/**
 * The session's clock, when the session started, and its sender: submit closes the running
 * session and leaves its timeline, with each screen's gestures, and its events, rage taps among
 * them, as JSON in the data file of a folder under the session directory, where it waits for
 * upload.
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
                JSONArray gestureList = new JSONArray();
                for (Object recorded : screen.gestureList) {
                    GestureEvent gesture = (GestureEvent) recorded;
                    JSONObject entry = new JSONObject().put("type", gesture.type).put("time", Float.valueOf(gesture.time)).put("x", gesture.x).put("y", gesture.y);
                    if (gesture.target != null) {
                        entry.put("target", new JSONObject().put("resourceName", gesture.target.resourceName).put("className", gesture.target.className));
                    }
                    gestureList.put(entry);
                }
                screens.put(new JSONObject().put("name", screen.activityName).put("startTime", Float.valueOf(screen.startTime)).put("gestures", gestureList));
            }
            JSONArray events = new JSONArray();
            for (int i = 0; i < state.eventArray.length(); i++) {
                events.put(state.eventArray.get(i));
            }
            for (Object item : state.pendingEvents) {
                TrackedEvent event = (TrackedEvent) item;
                events.put(new JSONObject().put("name", event.name).put("value", Float.valueOf(event.value)).put("screen", event.screen).put("properties", new JSONObject(event.properties)));
            }
            data.put("key", config.getConfig().key).put("timeline", screens).put("events", events);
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
