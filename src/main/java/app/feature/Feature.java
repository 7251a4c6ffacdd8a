package app.feature;

/**
 * Switches of the running SDK: whether a session is active, and the stop or cancel that the app
 * asked for and the next reset carries out. Also the null check that the shrinker kept here.
 */
public final class Feature {
    /** True from a session's start until it is stopped. */
    public static volatile boolean active;
    public static volatile boolean stopRequested;
    public static volatile boolean cancelRequested;
    /** The component built last; its services are the ones in use. */
    public static Object component;

    private Feature() {
    }

    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void register(Object owner) {
        check(owner);
        component = owner;
    }
}
