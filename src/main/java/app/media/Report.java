package app.media;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import app.di.ApplicationComponent;
import app.flags.Flag;
import app.touch.ScreenTracker;

/**
 * The SDK's reports. One made with a number (7 for an error) collects a name and parameters, and
 * log files it, with its level, among the entries of the component's wrapper report (the one
 * over a ScreenTracker), which the controller empties when a session starts. The one over the
 * session state, flag and store keeps them for the recorder.
 */
public final class Report {
    public final int kind;
    public final ScreenTracker tracker;
    public final SessionState state;
    public final Flag flag;
    public final SessionStore store;
    public JSONArray entries = new JSONArray();
    public String name;
    public final HashMap<String, String> params = new HashMap<>();

    public Report(int kind) {
        this(kind, null, null, null, null);
    }

    public Report(ScreenTracker tracker) {
        this(0, tracker, null, null, null);
    }

    public Report(SessionState state, Flag flag, SessionStore store) {
        this(1, null, state, flag, store);
    }

    private Report(int kind, ScreenTracker tracker, SessionState state, Flag flag, SessionStore store) {
        this.kind = kind;
        this.tracker = tracker;
        this.state = state;
        this.flag = flag;
        this.store = store;
    }

    public final void bundleName(String name) {
        this.name = name;
    }

    public final void put(String key, String value) {
        params.put(key, value);
    }

    public final void log(int level) {
        LogRegistry.tagged(String.valueOf(name)).log(params.toString());
        JSONObject entry = new JSONObject();
        try {
            entry.put("name", name);
            entry.put("level", level);
            entry.put("params", new JSONObject(params));
        } catch (JSONException e) {
            return;
        }
        ApplicationComponent component = ApplicationComponent.instance;
        Report target = component != null && component.wrapper instanceof Report ? (Report) component.wrapper : this;
        synchronized (target) {
            target.entries.put(entry);
        }
    }
}
