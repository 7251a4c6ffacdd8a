/*
 * Assembles a LogEvent from the current time, the session's recording clock and screen, the
 * device's Android id and build, and the app's package and version name. The caller's data is
 * added as JSON params. Values that cannot be read become empty strings, so a missing value does
 * not stop the record.
 */
package app.media;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import app.di.ApplicationComponent;
import app.tracking.ActivityTracker;

/** Builds one debug-log record: when and where in the session it was made, and which app and device made it. */
public final class LogEventBuilder {
    public final Context context;

    public LogEventBuilder(Context context) {
        this.context = context;
    }

    public final LogEvent build(String tag, String logLevel, HashMap data) {
        long now = System.currentTimeMillis();
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
        // Locale.ENGLISH keeps the digits the same on every device.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date(now));
        // The timeline offset is 0 when no recording is in progress, as for custom events.
        float timeline = SessionState.isRecording ? ActivityTracker.secondsSince(SessionClock.startTime) : 0.0f;
        String screen = ApplicationComponent.instance != null ? ApplicationComponent.instance.getSessionState().currentScreen() : "";
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String appVersion = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package without a version name gives an empty string, and a failed lookup leaves
            // it empty too.
            appVersion = info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No data gives empty params instead of null.
        JSONObject params = data == null ? new JSONObject() : new JSONObject(data);
        return new LogEvent(date, tag, deviceId == null ? "" : deviceId, logLevel, timeline, screen, "", SdkConfig.sessionKey,
                params, now, Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL, appVersion, context.getPackageName());
    }
}
