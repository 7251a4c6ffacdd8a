/*
 * Turns system configuration changes into updates on an OrientationTracker, which owns the
 * orientation fields, handler and check task that this callback shares with
 * DeviceOrientationListener.
 */
package app.interaction.tracking;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationChangeCallbacks implements ComponentCallbacks {
    public final OrientationTracker owner;

    public ConfigurationChangeCallbacks(final OrientationTracker tracker) {
        this.owner = tracker;
    }

    @Override
    public final void onConfigurationChanged(final Configuration config) {
        Intrinsics.checkNotNullParameter(config, "newConfig");
        int newOrientation = 1;
        // Only ORIENTATION_LANDSCAPE gives 2; portrait, undefined and any other value stay 1.
        if (config.orientation != Configuration.ORIENTATION_PORTRAIT && config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            newOrientation = 2;
        }

        if (newOrientation != this.owner.lastOrientation) {
            // A delayed check posted by the sensor listener is cancelled, so the task runs once,
            // now, with this value.
            this.owner.handler.removeCallbacks(this.owner.orientationRunnable);
            this.owner.orientation = newOrientation;
            this.owner.orientationRunnable.run();
        }
    }

    @Override
    public final void onLowMemory() {
    }
}
