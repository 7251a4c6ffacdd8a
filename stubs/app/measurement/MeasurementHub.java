// Stand-in for Play-services measurement's central object: its parts, and the checks that one exists before use.
package app.measurement;

import android.content.Context;

public class MeasurementHub {
    /** The upload scheduler: scheduleUpload keeps the latest delay asked for. */
    public static final class Uploader {
        public long delay = -1L;

        public void scheduleUpload(long delay) {
            this.delay = delay;
        }
    }

    public Context context;
    public WorkerScheduler scheduler;
    public Logger log;
    public PersistedState state;
    public MeasurementConfig config;
    public TriggerRegistry triggers;
    public Environment environment;
    public Uploader uploader;
    public ServiceClient client;

    public ServiceClient serviceClient() {
        return client;
    }

    public static void checkStarted(Object component) {
        checkNonNull(component);
    }

    public static void checkReady(Object component) {
        checkNonNull(component);
    }

    public static void checkActive(Object component) {
        checkNonNull(component);
    }

    public static void checkNonNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
