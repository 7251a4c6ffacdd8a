/*
 * Immutable log record describing one event together with its session, device and app context. The
 * constructor stores the given values and fixes platform at 1 and sdkVersion at a constant string,
 * so those two never differ between instances. equals and hashCode cover all sixteen fields, and
 * toString renders the event as a JSON object string.
 */
package app.media;

import format.StateFormatter;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class LogEvent {
    public final String date;
    public final float timeline;
    public final String logLevel;
    public final String tag;
    public final JSONObject params;
    public final String deviceId;
    public final String sessionId;
    public final String screen;
    public final int platform;
    public final String sdkVersion;
    public final String deviceModel;
    public final long time;
    public final String appVersion;
    public final String os;
    public final String bundleIdentifier;
    public final String sessionName;

    /**
     * Only tag is checked for null; any other reference argument may be null, although hashCode
     * later needs date, params and bundleIdentifier to be non-null.
     */
    public LogEvent(String date, String tag, String deviceId, String logLevel, float timeline, String screen, String sessionName, String sessionId, JSONObject params, long time, String os, String deviceModel, String appVersion, String bundleIdentifier) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.date = date;
        this.tag = tag;
        this.deviceId = deviceId;
        this.logLevel = logLevel;
        this.timeline = timeline;
        this.screen = screen;
        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.params = params;
        this.time = time;
        this.platform = 1;
        this.sdkVersion = "3.6.39";
        this.os = os;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.bundleIdentifier = bundleIdentifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogEvent)) {
            return false;
        } else {
            LogEvent that = (LogEvent) other;
            if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tag, that.tag)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.logLevel, that.logLevel)) {
                return false;
            } else if (Float.compare(this.timeline, that.timeline) != 0) {
                return false;
            } else if (!Intrinsics.areEqual(this.screen, that.screen)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionName, that.sessionName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
                // JSONObject keeps Object's equals, so params match only when both events hold the
                // same JSONObject instance or both are null.
                return false;
            } else if (!Intrinsics.areEqual(this.params, that.params)) {
                return false;
            } else if (this.time != that.time) {
                return false;
            } else if (this.platform != that.platform) {
                return false;
            } else if (!Intrinsics.areEqual(this.sdkVersion, that.sdkVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.os, that.os)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceModel, that.deviceModel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appVersion, that.appVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bundleIdentifier, that.bundleIdentifier)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order equals checks them, passing 31 as the multiplier
        // where a helper takes one. date, params and bundleIdentifier are dereferenced directly,
        // so a null in any of them throws NullPointerException.
        int hash = support.RuntimeHelpers.combineHash(support.RuntimeHelpers.combineHash(support.RuntimeHelpers.combineHash(this.date.hashCode() * 31, this.tag), this.deviceId), this.logLevel);
        int hash1 = support.RuntimeHelpers.combineHash(support.RuntimeHelpers.combineHash(support.RuntimeHelpers.combineHash(hashing.HashUtils.floatHash(this.timeline, hash, 31), this.screen), this.sessionName), this.sessionId);
        int hash2 = (this.params.hashCode() + hash1) * 31;
        int hash3 = StateFormatter.combineLong(this.time, hash2, 31);
        int hash4 = support.RuntimeHelpers.combineHash(support.RuntimeHelpers.combineHash(support.RuntimeHelpers.combineHash(support.RuntimeHelpers.combineHash(StateFormatter.combineInt(this.platform, hash3, 31), this.sdkVersion), this.os), this.deviceModel), this.appVersion);
        return this.bundleIdentifier.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        try {
            // Keys differ from the field names in places: deviceId and sessionId appear as
            // "deviceID" and "sessionID", and sessionName is not written at all.
            JSONObject entries = new JSONObject();
            entries.put("date", date);
            // A NaN or infinite timeline makes put throw JSONException, which the catch hands to
            // rethrow unchanged.
            entries.put("timeline", Float.valueOf(timeline));
            // JSONObject.put removes the key when the value is null, so null fields are simply
            // absent from the output.
            entries.put("logLevel", logLevel);
            entries.put("tag", tag);
            entries.put("params", params);
            entries.put("deviceID", deviceId);
            entries.put("sessionID", sessionId);
            entries.put("screen", screen);
            entries.put("platform", platform);
            entries.put("sdkVersion", sdkVersion);
            entries.put("deviceModel", deviceModel);
            entries.put("time", time);
            entries.put("appVersion", appVersion);
            entries.put("os", os);
            entries.put("bundleIdentifier", bundleIdentifier);
            String json = entries.toString();
            Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked JSONException without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause; this method
        // never returns, so the throw at the call site only ends the expression.
        throw (T) thrown;
    }
}
