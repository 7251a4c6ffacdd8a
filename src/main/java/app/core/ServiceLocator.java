package app.core;

/** Hands out the process's one CoreContext, the first argument of ApplicationComponent. */
public final class ServiceLocator {
    private static CoreContext instance;

    private ServiceLocator() {
    }

    public static synchronized CoreContext getInstance() {
        if (instance == null) {
            instance = new CoreContext();
        }
        return instance;
    }
}
