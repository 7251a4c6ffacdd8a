/*
 * Ends and resets recording sessions through the shared ApplicationComponent. stopRecording resets
 * the launch timer, clears the recording flag and, when a pending file exists, stops the event
 * sender for the current activity. resetSession cancels the event queue's job, zeroes the session
 * clock, clears per-session state and then handles at most one of three requests: stop, cancel or
 * pending reset.
 */
package app.media;

import android.content.Context;

import java.util.Objects;
import java.util.UUID;

import app.tracking.ActivityTracker;
import app.di.ApplicationComponent;
import app.feature.Feature;
import app.core.ConfigProvider;
import app.core.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

public final class SessionStopper {
    public final RecordingState recordingState;
    public final SessionClock sender;

    public SessionStopper(RecordingState recordingState, SessionClock sender) {
        this.recordingState = recordingState;
        this.sender = sender;
    }

    public final void stopRecording() {
        LogRegistry.tagged("UXCamStopperImpl").getClass();
        // Builds the shared component on first use from the service locator and config provider;
        // later checks reuse the same instance.
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component);
        LaunchTimer diag = component.getLaunchTimer();
        Feature.check(diag);
        Objects.toString(diag.stats);
        diag.reported = true;
        diag.enabled = false;
        diag.startTime = 0L;
        RecordingState state = this.recordingState;
        state.recording = false;
        // The session controller stops for the current activity only when a pending file exists.
        // Any failure is swallowed.
        if (state.pendingFile != null) {
            try {
                if (ApplicationComponent.instance == null) {
                    ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
                }
                ApplicationComponent crashReporter = ApplicationComponent.instance;
                Intrinsics.checkNotNull(crashReporter);
                crashReporter.getEventSender().stop(ActivityTracker.getCurrentActivity());
                LogRegistry.tagged("if").getClass();
            } catch (Exception e) {
                LogRegistry.tagged("if").getClass();
            }
        }
    }

    public final void resetSession(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component);
        // getValue builds the event queue on first access and returns that same queue afterwards.
        EventQueue queue = (EventQueue) ((kotlin.Lazy) component.lazyProbe).getValue();
        queue.getClass();
        Feature.check(queue);
        kotlinx.coroutines.Job job = queue.job;
        if (job != null) job.cancel(null);
        SessionClock.startTime = 0L;
        String sessionKey = SdkConfig.sessionKey;
        RecordingState state = this.recordingState;
        state.cancelled = false;
        LogRegistry.tagged("UXCamStopperImpl").getClass();
        state.pendingFile = null;
        ServiceLocator.getInstance().screenState.index = -1;
        state.state = 2;
        try {
            // The flags are checked in order and only the first one set is handled. stopRequested
            // is not cleared here, so later resets take this branch again while it stays set.
            if (Feature.stopRequested) {
                com.google.android.gms.internal.measurement.H1_2.b = false;
                SessionClock sender = this.sender;
                ActivityTracker.getCurrentActivity();
                sender.submit("");
            } else if (Feature.cancelRequested) {
                Feature.cancelRequested = false;
                // Each cancelled session gets its own directory named by a fresh random UUID under
                // the base path, in the form base + "/" + uuid + "/", so repeated cancels do not
                // share a directory.
                String path = com.google.android.gms.internal.measurement.H1_2.u(true) + "/" + UUID.randomUUID() + "/";
                if (ApplicationComponent.instance == null) {
                    ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
                }
                ApplicationComponent component1 = ApplicationComponent.instance;
                Intrinsics.checkNotNull(component1);
                SessionFileWriter file = new SessionFileWriter(component1.getScheduler(), (Report) component1.wrapper);
                file.status = 4;
                file.write("", null, path);
                SdkHelpers.track("createdCancelledSessionFile", null);
            } else if (SdkConfig.pendingReset) {
                SdkConfig.pendingReset = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogRegistry.defaultLogger.getClass();
        }
    }
}
