/*
 * Serves as one multi-role helper: the kind passed to a constructor fixes what data holds, and
 * each method casts data to the type its role needs. Calling a method on an instance of the wrong
 * kind therefore fails with a ClassCastException rather than doing nothing. The roles shown here
 * are a sparse int array, a map or throwable turned into JSON, a verify-call network callback,
 * header and request serialization through a network filter, preference removal, screen tagging
 * through a screen recorder, event recording into a session state with size limits, rage-tap
 * reporting, and rebuilding occlusion rules from JSON into an occlusion repository. Within the
 * occlusion role, applyRules clears the repository first and then routes each rule to applyRule or
 * applyDefaultRule.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.di.ApplicationComponent;
import app.gesture.GestureEvent;
import app.core.ServiceLocator;
import app.core.ConfigProvider;
import app.touch.ScreenTracker;
import occlusion.BlurRule;
import occlusion.OcclusionBuilder;
import occlusion.OcclusionRule;
import occlusion.OverlayRule;
import occlusion.TextFieldRule;
import app.tracking.ActivityTracker;
import repository.OcclusionRepository;
import app.media.SessionState;
import app.media.ScreenRecorder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-purpose helper; {@link #kind} selects which role the instance plays and
 * what {@link #data} holds.
 */
public final class EventHelper implements Yc.l_2 {
    /**
     * Each constructor sets kind. toJson, process and handleList switch on it, while the other
     * methods ignore it and rely on data having the matching type.
     */
    public final int kind;
    /**
     * Owned state whose runtime type follows kind; set may replace it with a larger array, so read
     * it again after calling set rather than caching it.
     */
    public Object data;

    /**
     * Kind 6 gets a zeroed Metrics, kind 7 gets a Yc.G_2 wrapping a new Yc.F_2, and kind 11 gets
     * an empty HashMap. Every other kind gets a 128-slot int array for set.
     */
    public EventHelper(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 7) {
                if (kind != 11) {
                    int[] values = new int[128];
                    this.data = values;
                    // Integer.MIN_VALUE marks unused slots, which is why set refuses to store that
                    // value.
                    Arrays.fill(values, Integer.MIN_VALUE);
                    return;
                }
                this.data = new HashMap<>();
                return;
            }
            Yc.F_2 inner = new Yc.F_2();
            this.data = new Yc.G_2(inner);
            return;
        }
        Metrics metrics = new Metrics();
        metrics.timestamp = 0L;
        metrics.total = 0.0;
        metrics.average = 0.0;
        this.data = metrics;
    }

    /**
     * Counts encoded UTF-8 bytes rather than chars, so "é" gives 2 and "€" gives 3. addEvent
     * measures its limits with this.
     */
    public static int byteLength(String s) {
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = s.getBytes(charset);
        return bytes.length;
    }

    /**
     * getJSONObject throws JSONException when "config" is absent, while a missing radius falls
     * back to SdkDefaults.blurRadius. A null or empty screen list leaves the builder's screens and
     * exclusion untouched, so excludeScreens only takes effect when screens are given. For
     * example, {"config":{"radius":10}} with screens [A] and excludeScreens true blurs every
     * screen but A at radius 10.
     */
    public static BlurRule buildBlurRule(JSONObject object, ArrayList screens, boolean excludeScreens, boolean inactive) throws JSONException {
        int radius = object.getJSONObject("config").optInt("radius", SdkDefaults.blurRadius);
        OcclusionBuilder builder = new OcclusionBuilder(0);
        builder.radius = radius;
        builder.active = !inactive;
        if (screens != null && !screens.isEmpty()) {
            builder.screens = screens;
        }
        if (excludeScreens && screens != null && !screens.isEmpty()) {
            builder.excludeScreens = true;
        }
        return new BlurRule(builder);
    }

    /**
     * Failure path of the verify call: the IOException goes straight to the VerifyCallback held in
     * data.
     */
    @Override
    public final void b(cd.h_2 call, IOException e) {
        ((VerifyCallback) this.data).onFailure(e);
    }

    /**
     * onSuccess runs only when the body parsed to JSON and the status is exactly 200. A missing
     * body, an unparsable body, or any other status goes to onError with the raw response.
     */
    @Override
    public final void d(cd.h_2 call, Yc.N_2 response) {
        JSONObject object;
        try {
            Yc.P_2 body = response.g;
            if (body != null) {
                String s = body.i();
                object = new JSONObject(s);
            } else {
                object = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Replacing #method# first and then #status# yields "[FAIL] ApiServiceImpl ->
            // Verify():".
            String s = "[#status#] #method#".replace("#method#", "ApiServiceImpl -> Verify():")
                    .replace("#status#", "FAIL");
            HashMap map = V.d_2.n("site_of_error", "try { }");
            map.put("reason", e.getMessage());
            IssueReporter.report(s, map);
            object = null;
        }
        if (object != null && response.d == 200) {
            ((VerifyCallback) this.data).onSuccess(object, response.k, response.X);
            return;
        }
        ((VerifyCallback) this.data).onError(response);
    }

    /**
     * Turns each header pair into {"key","value"}, lowercasing both, and drops any header whose
     * lowercased name matches an ignore pattern of the NetworkFilter held in data.
     */
    public final JSONArray headersToJson(Yc.x_2 headers) {
        JSONArray array = new JSONArray();
        Iterator iterator = headers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return array;
            }
            kotlin.Pair header = (kotlin.Pair) iterator.next();
            JSONObject object = new JSONObject();
            String name = (String) header.getFirst();
            // Locale.ENGLISH keeps lowercasing independent of the device locale, for example a
            // Turkish locale would otherwise turn "I" into a dotless i.
            Locale locale = Locale.ENGLISH;
            String key = name.toLowerCase(locale);
            String value = ((String) header.getSecond()).toLowerCase(locale);
            try {
                // A failed put is swallowed, and the possibly incomplete object is still added
                // unless its key is ignored.
                object.put("key", key);
                object.put("value", value);
            } catch (JSONException e) {}
            // Headers matching any ignore pattern are left out
            boolean ignored = false;
            // find(0) matches anywhere in the key, so a pattern "auth" drops "authorization".
            // Patterns only ever see lowercased names, and the loop stops at the first match.
            for (Pattern pattern : (ArrayList<Pattern>) ((NetworkFilter) this.data).ignoredHeaderPatterns) {
                ignored = pattern.matcher(key).find(0);
                pattern.toString();
                if (ignored) {
                    break;
                }
            }
            if (!ignored) {
                array.put(object);
            }
        }
    }

    /**
     * Kind 11 copies the HashMap into a JSONObject. Every other kind treats data as a Throwable
     * and reports its class name, its message ("" when null) and its stack frames as strings. Any
     * exception raised here leaves through rethrow unchanged.
     */
    public final JSONObject toJson() {
        try {
            switch (this.kind) {
                case 11:
                    return new JSONObject((HashMap) this.data);
                default:
                    {
                        String name = ((Throwable) this.data).getClass().getName();
                        String message = ((Throwable) this.data).getMessage();
                        if (message == null) {
                            message = "";
                        }
                        StackTraceElement[] stackTrace = ((Throwable) this.data).getStackTrace();
                        ArrayList list = new ArrayList<>(stackTrace.length);
                        int index = 0;
                        for (StackTraceElement element : stackTrace) {
                            String s = element.toString();
                            list.add(s);
                        }
                        JSONObject object = new JSONObject();
                        object.put("UnhandledExceptionName", name);
                        object.put("UnhandledExceptionReason", message);
                        JSONArray array = new JSONArray();
                        for (Object line : list) {
                            array.put((String) line);
                            // Each frame is appended before the check, so the marker follows the
                            // 100th frame. A trace of exactly 100 frames yields 101 entries, while
                            // a trace of 99 frames gets no marker.
                            if (index >= 99) {
                                array.put("---BACKTRACE STOPPED AT 100 ENTRIES---");
                                break;
                            }
                            index++;
                        }
                        object.put("UnhandledExceptionCallStack", array);
                        return object;
                    }
            }
        } catch (Throwable thrown) {
            // Lets the checked JSONException from put escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Only the host, not the full URL, goes into "requestUrl". Status, duration, size and
     * timestamps carry -1 placeholders because no response exists at this point.
     */
    public final JSONObject requestToJson(o.x_2 request) {
        String host = ((Yc.z_2) request.b).i().getHost();
        Iterator iterator = ((NetworkFilter) this.data).interceptors.iterator();
        if (iterator.hasNext()) {
            V.d_2.s(iterator.next());
            throw null;
        }
        String method = (String) request.c;
        JSONObject object = new JSONObject();
        try {
            object.put("protocol", "");
            object.put("requestUrl", host);
            object.put("httpVerb", method);
            object.put("httpStatusCode", "-1");
            object.put("callDurationMs", -1);
            object.put("responseSizeBytes", -1);
            object.put("sentRequestAt", -1);
            object.put("receivedResponseAt", -1);
            object.put("requestHeaders", headersToJson((Yc.x_2) request.d));
            object.put("throwableMessage", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Stores a value at a direct index in the int array held in data. A negative index throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void set(int index, int value) {
        if (value == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("This implementation can not store -2147483648");
        }
        int[] values = (int[]) this.data;
        // Growth sizes the array to index + 128, so with length 128, set(200, 5) creates length
        // 328, marks slots 128 to 327 empty, and then writes 5 at 200.
        if (values.length <= index) {
            int size = index + 128;
            int[] grown = new int[size];
            System.arraycopy(values, 0, grown, 0, values.length);
            // Integer.MIN_VALUE marks an empty slot
            Arrays.fill(grown, ((int[]) this.data).length, size, Integer.MIN_VALUE);
            this.data = grown;
        }
        // Read again because data may have just been replaced by the grown copy.
        int[] current = (int[]) this.data;
        int previous = current[index];
        current[index] = value;
    }

    /**
     * Tags the screen through the ScreenRecorder in data, passing the current activity and session
     * start time with the flag true. process passes false instead.
     */
    public final void tagScreen(Context context, ScreenInfo screenInfo) {
        ScreenRecorder handler = (ScreenRecorder) this.data;
        Activity activity = ActivityTracker.getCurrentActivity();
        long startTime = SessionClock.startTime;
        handler.tagScreen(context, screenInfo, true, activity, startTime);
    }

    /**
     * Kind 9 removes key s from the preferences and does nothing when the constructor got a null
     * context. Any other kind tags s as a screen name through a shared kind-12 helper.
     */
    public final void process(String s) {
        switch (this.kind) {
            case 9:
                {
                    SharedPreferences preferences = (SharedPreferences) this.data;
                    if (preferences != null) {
                        preferences.edit().remove(s).apply();
                    }
                    return;
                }
            default:
                {
                    // The component is built on first use from the ServiceLocator and
                    // ConfigProvider singletons and reused afterwards.
                    if (ApplicationComponent.instance == null) {
                        ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
                    }
                    ApplicationComponent component = ApplicationComponent.instance;
                    if (component.clockHolder == null) {
                        // Cached on the component so later calls reuse the same helper. Its data,
                        // the interaction tracker, is cast to ScreenRecorder below.
                        component.clockHolder = new EventHelper(12, component.getInteractionTracker());
                    }
                    EventHelper helper = (EventHelper) component.clockHolder;
                    Context context = ActivityTracker.getCurrentActivity();
                    ScreenInfo screenInfo = new ScreenInfo(s, 30, false, null);
                    ScreenRecorder handler = (ScreenRecorder) helper.data;
                    Activity activity = ActivityTracker.getCurrentActivity();
                    long startTime = SessionClock.startTime;
                    handler.tagScreen(context, screenInfo, false, activity, startTime);
                    return;
                }
        }
    }

    /**
     * For "rageTap" the screen comes from the map's "activity" entry, so the map must be non-null
     * there. For any other name it is the session's current screen. Events made here are flagged
     * internal and queued in pendingEvents, not in eventArray.
     */
    public final void addInternalEvent(String name, float value, HashMap map) {
        LogRegistry.tagged("rageClickDetector");
        Objects.toString(map);
        String screen = "rageTap".equals(name) ? (String) map.get("activity") : ((SessionState) this.data).currentScreen();
        TrackedEvent event = new TrackedEvent(name, value, screen, map);
        event.internal = true;
        ((SessionState) this.data).pendingEvents.add(event);
    }

    /**
     * A null name returns early. Otherwise the event is always appended to eventArray, and the
     * limits only decide which properties it carries. eventLimits holds the event cap, the
     * property-count cap and the per-key/value byte cap.
     */
    public final void addEvent(String name, JSONObject object, Map map) {
        if (name == null) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            int[] limits = SdkDefaults.eventLimits;
            int index = 0;
            int maxEvents = limits[0];
            int maxProperties = limits[1];
            int maxLength = limits[2];
            // Once the stored event count reaches the cap, or the name exceeds 255 UTF-8 bytes,
            // the event is still recorded, but with empty properties.
            if (((SessionState) this.data).events.size() < maxEvents && byteLength(name) <= 255) {
                // With caps {100, 2, 10}, the map {a:"x", b:"fifteen bytes.."} keeps only a,
                // because b's value exceeds 10 bytes. A three-entry map is replaced by a single
                // overload message naming 3 and the limit 2.
                if (map != null && map.size() <= maxProperties) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        if (index >= maxProperties) {
                            Objects.toString(key);
                            Objects.toString(value);
                        } else if (byteLength(String.valueOf(key)) > maxLength) {
                            Objects.toString(key);
                            Objects.toString(value);
                        } else if (byteLength(String.valueOf(value)) <= maxLength) {
                            properties.put(String.valueOf(key), String.valueOf(value));
                        } else {
                            Objects.toString(key);
                            Objects.toString(value);
                        }
                        index++;
                    }
                } else if (map != null) {
                    String message = "Too many properties in this event: " + map.size() + ". Limit is " + maxProperties + ".";
                    properties.put("_UXCam_Overload", message);
                    LogRegistry.tagged("UXCam").log(message);
                }
            }
            // An empty name omits the "name" key but still records the event.
            if (name.length() > 0) {
                object.put("name", name);
            }
            object.put("properties", properties);
            object.put("screen", ((SessionState) this.data).currentScreen());
            object.put("timeStamp", System.currentTimeMillis());
            // Seconds since session start while recording, otherwise 0.
            object.put("timeline", SessionState.isRecording ? ActivityTracker.secondsSince(SessionClock.startTime) : 0.0F);
            ((SessionState) this.data).eventArray.put(object);
        } catch (JSONException e) {
            // A failing put skips the append at the end, so no event is recorded.
            e.printStackTrace();
        }
    }

    /**
     * Kind 2 receives a burst of gestures. Every gesture is marked processed, and one internal
     * "rageTap" event is reported, timed from the first gesture. A null or empty list does
     * nothing. Other kinds collect the "screens" of each JSONObject into one text-field rule that
     * excludes those screens.
     */
    public final void handleList(ArrayList list) {
        switch (this.kind) {
            case 2:
                if (list != null && !list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ((GestureEvent) iterator.next()).processed = true;
                        LogRegistry.tagged("rageClickDetector");
                    }
                    LogRegistry.tagged("rageClickDetector");
                    HashMap map = new HashMap<>();
                    // Rounds to three decimals: a gesture at 12.34567 with a session start of 10.0
                    // gives "2.346" and then 2.346. Locale.ENGLISH keeps "." as the separator so
                    // parseFloat accepts the text.
                    float delay = Float.parseFloat(String.format(Locale.ENGLISH, "%.3f",
                            ((GestureEvent) list.get(0)).time - ((ScreenRecorder) this.data).session.startTime));
                    String activityName = ((GestureEvent) list.get(0)).screenName;
                    map.put("activity", activityName == null ? "" : activityName);
                    ((ScreenRecorder) this.data).eventHelper.addInternalEvent("rageTap", delay, map);
                }
                return;
            default:
                {
                    ArrayList screens = new ArrayList<>();
                    // A failing element skips only that screen, and duplicates are kept.
                    for (JSONObject object : (ArrayList<JSONObject>) list) {
                        JSONArray array = object.optJSONArray("screens");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    screens.add(array.getString(i));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // The rule is added even when no screens were found, in which case it excludes
                    // an empty list.
                    OcclusionBuilder options = new OcclusionBuilder(13);
                    options.screens = screens;
                    options.excludeScreens = true;
                    TextFieldRule rule = new TextFieldRule(options);
                    ((OcclusionRepository) this.data).add(rule);
                    try {
                        if (ApplicationComponent.instance == null) {
                            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
                        }
                        ApplicationComponent component = ApplicationComponent.instance;
                        // This only logs. The rule above is added whatever the config says.
                        if (component.getConfigHolder().getConfig().occludeAllTextFields) {
                            String tag = com.google.android.gms.internal.measurement.J1_2.b(8);
                            if (IssueReporter.compareLevel(1) == 0) {
                                Log.i(tag, "Occlusion has been set on All Text Fields from Backend");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    /**
     * The repository is cleared before parsing. An exception partway through keeps rules added so
     * far and abandons the rest. Each element is rebuilt from its string form, so both objects and
     * JSON strings work.
     */
    public final void applyRules(JSONArray array, boolean inactive) {
        ArrayList recordRules = new ArrayList<>();
        try {
            ((OcclusionRepository) this.data).clear();
            OcclusionRule rule = null;
            JSONObject defaultRule = null;
            for (int i = 0; i < array.length(); i++) {
                String s = array.get(i).toString();
                JSONObject object = new JSONObject(s);
                if (object.optBoolean("isDefault", false)) {
                    // A later default replaces an earlier one, so only the last isDefault entry
                    // counts.
                    defaultRule = object;
                } else if ("record".equals(object.optString("rule", ""))) {
                    // Record rules are not applied on their own. They only carve exceptions out of
                    // the default, and without a default they are ignored.
                    recordRules.add(object);
                } else {
                    applyRule(object, inactive);
                }
            }
            if (defaultRule != null) {
                // Without record rules, the default covers every screen, either as an overlay or
                // as a blur with no screen list. An unknown rule type adds nothing.
                if (recordRules.isEmpty()) {
                    String type = defaultRule.optString("rule", "occlude");
                    try {
                        if (type.equals("occlude")) {
                            OcclusionBuilder builder = new OcclusionBuilder(1);
                            builder.active = !inactive;
                            rule = new OverlayRule(builder);
                        } else if (type.equals("blur")) {
                            rule = buildBlurRule(defaultRule, null, true, inactive);
                        }
                        if (rule != null) {
                            ((OcclusionRepository) this.data).add(rule);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    applyDefaultRule(defaultRule, recordRules, inactive);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screens from all record rules are merged, duplicates included, and excluded from the
     * default. For example, records [A] and [B] with a "blur" default blur everything but A and B.
     */
    public final void applyDefaultRule(JSONObject object, ArrayList recordRules, boolean inactive) {
        String type = object.optString("rule", "occlude");
        ArrayList screens = new ArrayList<>();
        for (JSONObject recordRule : (ArrayList<JSONObject>) recordRules) {
            JSONArray array = recordRule.optJSONArray("screens");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    try {
                        screens.add(array.getString(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        OcclusionRule rule;
        try {
            if (type.equals("occlude")) {
                OcclusionBuilder builder = new OcclusionBuilder(1);
                builder.active = !inactive;
                builder.screens = screens;
                // An empty merge leaves exclusion off, so the overlay covers every screen.
                if (!screens.isEmpty()) {
                    builder.excludeScreens = true;
                }
                rule = new OverlayRule(builder);
            } else if (type.equals("blur")) {
                // A missing "config" throws here and is caught below, so no rule is added.
                rule = buildBlurRule(object, screens, true, inactive);
            } else {
                rule = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            rule = null;
        }
        if (rule != null) {
            ((OcclusionRepository) this.data).add(rule);
        }
    }

    /**
     * Three independent settings are applied in turn: occlude all text fields, one shared
     * exclusion rule, and one overlay per listed screen.
     */
    public final void applySettings(JSONObject object, boolean inactive) {
        int index = 0;
        if (object.optBoolean("occludeAllTextFields", false)) {
            OcclusionBuilder options = new OcclusionBuilder(13);
            TextFieldRule rule = new TextFieldRule(options);
            ((OcclusionRepository) this.data).add(rule);
        }
        JSONArray excluded = object.optJSONArray("screensNotToOcclude");
        // The listed screens share one overlay rule that excludes them all; a failing element
        // skips only that screen, and an empty list adds no rule.
        if (excluded != null) {
            int length = excluded.length();
            ArrayList screens = new ArrayList();
            for (int i = 0; i < length; i++) {
                try {
                    String s = excluded.get(i).toString();
                    screens.add(s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!screens.isEmpty()) {
                OcclusionBuilder builder = new OcclusionBuilder(1);
                builder.screens = screens;
                builder.active = !inactive;
                builder.excludeScreens = true;
                OverlayRule rule = new OverlayRule(builder);
                // Added through the ServiceLocator's repository rather than the one in data.
                ServiceLocator.getInstance().occlusionRepository.add(rule);
            }
        }
        // Each listed screen gets its own overlay limited to that screen. A failing element skips
        // only that screen.
        JSONArray occluded = object.optJSONArray("screensToOcclude");
        if (occluded != null) {
            int length = occluded.length();
            for (; index < length; index++) {
                try {
                    String s = occluded.get(index).toString();
                    OcclusionBuilder builder = new OcclusionBuilder(1);
                    builder.screens = Collections.singletonList(s);
                    builder.active = !inactive;
                    OverlayRule rule = new OverlayRule(builder);
                    ((OcclusionRepository) this.data).add(rule);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each readable screen is logged and collected. Occlude builds an overlay limited to those
     * screens. Blur passes excludeScreens false, so it targets the listed screens instead of
     * excluding them. Any other type, or a blur without "config", adds nothing.
     */
    public final void applyRule(JSONObject object, boolean inactive) {
        String type = object.optString("rule", "occlude");
        ArrayList screens = new ArrayList<>();
        JSONArray array = object.optJSONArray("screens");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    String screen = array.getString(i);
                    String message = "Occlusion has been set on " + screen;
                    ScreenTracker.logMessage(1, 8, message);
                    screens.add(screen);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        OcclusionRule rule;
        try {
            if (type.equals("occlude")) {
                OcclusionBuilder builder = new OcclusionBuilder(1);
                builder.active = !inactive;
                builder.screens = screens;
                rule = new OverlayRule(builder);
            } else if (type.equals("blur")) {
                rule = buildBlurRule(object, screens, false, inactive);
            } else {
                rule = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            rule = null;
        }
        if (rule != null) {
            ((OcclusionRepository) this.data).add(rule);
        }
    }

    /**
     * The caller must supply data matching what kind's methods will cast it to. process, for
     * example, creates kind 12 with a ScreenRecorder.
     */
    public EventHelper(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Kind 9 uses private-mode preferences. A null context leaves data null, which process
     * tolerates.
     */
    public EventHelper(Context context) {
        this.kind = 9;
        if (context != null) {
            this.data = context.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE);
        }
    }

    /**
     * Kind 13 feeds toJson's throwable branch.
     */
    public EventHelper(Throwable throwable) {
        this.kind = 13;
        this.data = throwable;
    }

    public EventHelper(EventHelper other) {
        this.kind = 0;
        this.data = other;
    }

    /**
     * Kind 8 serves headersToJson and requestToJson.
     */
    public EventHelper(NetworkFilter networkFilter) {
        this.kind = 8;
        this.data = networkFilter;
    }

    /**
     * Kind 1 serves addEvent and addInternalEvent.
     */
    public EventHelper(SessionState eventStore) {
        this.kind = 1;
        this.data = eventStore;
    }

    /**
     * Kind 10 does not keep the holder argument.
     */
    public EventHelper(ConfigHolder configHolder) {
        this.kind = 10;
        this.data = "";
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as is, checked or not. The
        // RuntimeException return type lets callers write "throw rethrow(t)" as an ending
        // statement.
        throw (T) thrown;
    }
}
