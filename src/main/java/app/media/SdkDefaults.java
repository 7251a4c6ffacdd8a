package app.media;

/** Defaults used where the app or the backend gives no value. */
public final class SdkDefaults {
    public static int blurRadius = 10;
    /** Custom events: at most this many events, properties per event, and UTF-8 bytes per key or value. */
    public static int[] eventLimits = {1000, 100, 255};

    private SdkDefaults() {
    }
}
