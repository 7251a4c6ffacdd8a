package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Knows the application and the activity in front, from the activity lifecycle callbacks that
 * register installs, and measures times since a wall-clock start.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /** Names of the activities started so far, oldest first. */
    public static String[] names = new String[0];
    private static Application application;
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    private ActivityTracker() {
    }

    /** Starts following the application's activities; a second call for the same app does nothing. */
    public static synchronized void register(Application app) {
        if (application == app) {
            return;
        }
        application = app;
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public static Application getApplication() {
        return application;
    }

    /** The application context, or null before register. */
    public static Context getContext() {
        return application == null ? null : application.getApplicationContext();
    }

    /** The activity last resumed or started, while it is alive. */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /** Seconds from the wall time startMillis until now. */
    public static float secondsSince(long startMillis) {
        return (System.currentTimeMillis() - startMillis) / 1000.0F;
    }

    private static void setCurrent(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String[] grown = new String[names.length + 1];
        System.arraycopy(names, 0, grown, 0, names.length);
        grown[names.length] = activity.getClass().getSimpleName();
        names = grown;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        setCurrent(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrent(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity.get() == activity) {
            setCurrent(null);
        }
    }
}
