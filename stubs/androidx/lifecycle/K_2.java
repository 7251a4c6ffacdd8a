// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: the process-wide owner i and its registry f, which tells its observers when the app's first activity starts and its last one stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class K_2 {
    public static final K_2 i = new K_2();

    public final Registry f = new Registry();

    /** Stands in for DefaultLifecycleObserver's onStart and onStop. */
    public interface Observer {
        void onStart();

        void onStop();
    }

    /** Follows the application's activities, as the library's start-up initializer does, from none started. */
    public void attach(Application application) {
        f.started = 0;
        application.registerActivityLifecycleCallbacks(f);
    }

    /** Stand-in for the owner's LifecycleRegistry; a(observer) is addObserver, which brings a new observer up to the current state. */
    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        public final List<Object> observers = new ArrayList<>();
        private int started;

        public void a(Object observer) {
            observers.add(observer);
            if (started > 0) {
                ((Observer) observer).onStart();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                for (Object observer : observers) {
                    ((Observer) observer).onStart();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--started == 0) {
                for (Object observer : observers) {
                    ((Observer) observer).onStop();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
