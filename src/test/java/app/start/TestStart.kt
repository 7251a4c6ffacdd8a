package app.start

import android.app.Application
import androidx.lifecycle.K_2
import app.capture.ViewCallbacks
import app.di.ApplicationComponent
import app.interaction.tracking.TrackingRegistry
import app.lifecycle.tracker.ViewLifecycleTracker
import com.uxcam.UXCam
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Starts the SDK for this test's application, as an app does. The SDK's statics outlive a test in
 * Robolectric's class loader, so what the start fills is emptied first. The root-view frame
 * callback asks for every frame, so frames come only as the test's clock moves.
 */
fun startSdk(appKey: String = "test-key"): Application {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
    ApplicationComponent.instance = null
    TrackingRegistry.trackers.clear()
    ViewLifecycleTracker.frameListeners.clear()
    ViewCallbacks.listeners.clear()
    K_2.i.f.observers.clear()
    val application = RuntimeEnvironment.getApplication()
    UXCam.start(application, appKey)
    return application
}
