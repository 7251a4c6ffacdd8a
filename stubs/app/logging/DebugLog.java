// Stand-in for Firebase In-App Messaging's Logging: debug lines to logcat.
package app.logging;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "FIAM.Display";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logPair(String label, int first, int second) {
        Log.d(TAG, label + ": (" + first + ", " + second + ")");
    }
}
