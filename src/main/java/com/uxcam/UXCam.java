package com.uxcam;

import android.app.Application;
import android.content.Context;

import org.json.JSONArray;

import java.io.File;

import androidx.lifecycle.K_2;
import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.J1_2;

import app.capture.ViewCallbacks;
import app.capture.ViewSnapshot;
import app.core.ServiceLocator;
import app.di.ApplicationComponent;
import app.interaction.tracking.FocusTracker;
import app.interaction.tracking.FrameListener;
import app.interaction.tracking.InteractionLogger;
import app.interaction.tracking.KeyEventTracker;
import app.interaction.tracking.OrientationTracker;
import app.interaction.tracking.OverlayRectTracker;
import app.interaction.tracking.TrackingRegistry;
import app.lifecycle.tracker.ActivityLifecycleListener;
import app.lifecycle.tracker.ViewAttachListener;
import app.lifecycle.tracker.ViewLifecycleTracker;
import app.media.LifecycleDispatchTask;
import app.render.ViewClassifier;
import app.tracking.ActivityTracker;
import app.tracking.SessionStartCallbacks;
import app.touch.ScreenTracker;

/** The SDK's public entry points that the SDK's own code calls. */
public final class UXCam {
    private UXCam() {
    }

    /**
     * Starts the SDK for the app, on the main thread: keeps the app key in the config, makes the
     * component, starts the launch timer, and follows the app's activities (session start,
     * touches, fragments) and root views (keys, orientation, keyboard, focus), and listens for
     * bridges to other UI toolkits.
     */
    public static void start(Context context, String appKey) {
        Application application = (Application) context.getApplicationContext();
        ApplicationComponent component = J1_2.a();
        ScreenTracker tracker = component.getSharedFactory();
        component.getConfigHolder().setKey(appKey);
        component.getLaunchTimer().startTime = System.currentTimeMillis();
        K_2.i.attach(application);
        new LifecycleDispatchTask(component.getSessionTracker(), null).invoke(null, null);
        ActivityTracker.register(application);
        application.registerActivityLifecycleCallbacks(new SessionStartCallbacks(tracker));
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(0));
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1));
        InteractionLogger logger = new InteractionLogger();
        TrackingRegistry.trackers.add(new KeyEventTracker(logger));
        TrackingRegistry.trackers.add(new OrientationTracker(logger));
        TrackingRegistry.trackers.add(new OverlayRectTracker(logger));
        TrackingRegistry.trackers.add(new FocusTracker(logger));
        ViewLifecycleTracker.frameListeners.add(new FrameListener());
        ViewCallbacks.listeners.add(new ViewAttachListener());
        ViewSnapshot.install(tracker);
        // Loading the classifier adds its bridge listener, so every bridge announced from now on
        // adds its rules.
        ViewClassifier.instance.getClass();
    }

    /** Keeps the rects a web page sent, to be hidden on the next captured frame. */
    public static void occludeRectsOnNextFrame(JSONArray rects) {
        ServiceLocator.getInstance().rectsForNextFrame = rects;
    }

    /** The number of sessions whose folders wait for upload under the session directory. */
    public static int pendingUploads() {
        File[] folders = new File(H1_2.u(false)).listFiles(File::isDirectory);
        return folders == null ? 0 : folders.length;
    }
}
