package app.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import app.di.ApplicationComponent;
import app.media.LaunchTimer;
import app.media.WindowCallbackWrapper;
import app.media.WindowFocusListener;
import app.task.LifecycleTask;
import app.touch.ScreenTracker;

/**
 * What the SDK does for each of the app's activities: once created, its window callback is wrapped
 * so that touches reach the recorder; on each start the session start runs and its screen is
 * recorded, and on its first start, when the app is in the foreground, its fragments are followed
 * (where it has a fragment manager) and, until a window has had focus, the launch is timed to its
 * first focus.
 */
public final class SessionStartCallbacks implements Application.ActivityLifecycleCallbacks {
    private final ScreenTracker screenTracker;
    private final Set<Activity> followed = Collections.newSetFromMap(new WeakHashMap<>());

    public SessionStartCallbacks(ScreenTracker screenTracker) {
        this.screenTracker = screenTracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Window window = activity.getWindow();
        window.setCallback(new WindowCallbackWrapper(window.getCallback(), screenTracker));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        new LifecycleTask(activity, true, 4).run();
        if (followed.add(activity)) {
            if (activity instanceof FragmentActivity) {
                ScreenTracker.registerFragmentCallbacks(activity);
            }
            LaunchTimer timer = ApplicationComponent.instance.getLaunchTimer();
            if (timer.enabled && timer.stats.focusDelay == 0L) {
                activity.getWindow().getDecorView().getViewTreeObserver()
                        .addOnWindowFocusChangeListener(new WindowFocusListener(timer, activity));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
    }
}
