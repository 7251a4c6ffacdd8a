package app.media;

import android.app.Application;

import app.di.ApplicationComponent;
import app.scheduling.Scheduler;
import app.touch.ScreenTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Follows the app between foreground and background through callback, which the process
 * lifecycle observer calls with true on start and false on stop; sessions are tracked only while
 * the app is in the foreground, so leaving it ends the running session through the stop path.
 */
public final class ScreenLifecycleOwner {
    public final RecordingState recordingState;
    public final Application application;
    public final ConfigHolder configHolder;
    public final BatchState batchState;
    public final ScreenTracker tracker;
    public final SessionStore sessionStore;
    public final Scheduler scheduler;
    public volatile boolean isEnabled;
    public final Function1<Boolean, Unit> callback = foreground -> {
        this.isEnabled = foreground;
        if (!foreground && ScreenLifecycleOwner.this.recordingState.started) {
            ApplicationComponent.instance.getSessionStopper().stopRecording();
        }
        return Unit.INSTANCE;
    };

    public ScreenLifecycleOwner(RecordingState recordingState, Application application, ConfigHolder configHolder, BatchState batchState, ScreenTracker tracker, SessionStore sessionStore, Scheduler scheduler) {
        this.recordingState = recordingState;
        this.application = application;
        this.configHolder = configHolder;
        this.batchState = batchState;
        this.tracker = tracker;
        this.sessionStore = sessionStore;
        this.scheduler = scheduler;
    }
}
