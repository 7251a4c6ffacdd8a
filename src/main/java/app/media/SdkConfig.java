package app.media;

/** Settings of the running SDK, changed by the app's calls and by the backend. */
public final class SdkConfig {
    /**
     * Rage-tap limits: the taps that make a streak, the longest gap between two taps in
     * milliseconds, and the farthest distance between two taps in millimetres.
     */
    public static int[] rageClickValues = {3, 1000, 5};
    /** 0 draws nothing; any other value outlines the tracked windows while touches are recorded. */
    public static int overlayMode;
    public static boolean sessionPaused;
    /** Each touch's down scans the windows it may land on; nothing else scans them. */
    public static boolean rescanViewsOnDown = true;
    /** Debug-log level: 1 errors, 2 warnings, 3 info, 4 everything including debug. */
    public static int logLevel = 1;
    public static String sessionKey = "";
    public static boolean pendingReset;

    private SdkConfig() {
    }
}
