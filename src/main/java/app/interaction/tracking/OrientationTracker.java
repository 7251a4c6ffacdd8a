/*
 * Tracks whether the screen is portrait (1) or landscape (2), with 0 meaning not yet known, and
 * runs an OrientationCheckTask when that value should be reported. Three sources feed the shared
 * orientation field. The activity configuration is read on root-view attach while the value is
 * still unknown. DeviceOrientationListener reports sensor angles with a one-second delay, and
 * ConfigurationChangeCallbacks runs the task at once on configuration changes. The first attach
 * sets up the sensor listener and the configuration callbacks on the application context, and
 * later attaches skip that setup.
 */
package app.interaction.tracking;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import com.google.android.gms.internal.measurement.J1_2;

import app.dispatch.OrientationCheckTask;
import kotlin.jvm.internal.Intrinsics;
import app.view.ActivityFinder;

public final class OrientationTracker extends ViewEventListener {
    /**
     * Read by ConfigurationChangeCallbacks to tell whether a configuration change is new.
     */
    public int lastOrientation;
    public int orientation;
    public DeviceOrientationListener orientationListener;
    public final Handler handler;
    public final OrientationCheckTask orientationRunnable;
    /**
     * Set when the display's natural orientation is landscape; DeviceOrientationListener flips its
     * sensor result while this is true.
     */
    public boolean isNaturalLandscape;
    public final ConfigurationChangeCallbacks configCallbacks;

    public OrientationTracker(final InteractionLogger logger) {
        super(logger);
        this.handler = new Handler(Looper.getMainLooper());
        this.orientationRunnable = new OrientationCheckTask(this, 23, logger);
        this.configCallbacks = new ConfigurationChangeCallbacks(this);
    }

    @Override
    public final void onRootViewAttached(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        // While orientation is still 0, each attach tries the configuration; a missing activity,
        // resources or configuration leaves it at 0.
        if (this.orientation == 0) {
            int orientation;
            Activity activity = ActivityFinder.findActivity(rootView);
            if (activity != null) {
                Resources res = activity.getResources();
                if (res != null) {
                    Configuration config = res.getConfiguration();
                    if (config != null) {
                        // Undefined and any other value fall to the default and count as portrait.
                        switch (config.orientation) {
                            case Configuration.ORIENTATION_PORTRAIT:
                            default:
                                orientation = 1;
                                break;
                            case Configuration.ORIENTATION_LANDSCAPE:
                                orientation = 2;
                        }
                    } else {
                        orientation = 0;
                    }
                } else {
                    orientation = 0;
                }
            } else {
                orientation = 0;
            }

            if (orientation != 0) {
                this.orientation = orientation;
                this.orientationRunnable.run();
            }
        }

        final var prev = this.orientationListener;
        if (prev != null) {
            // A stored listener means setup already ran; it is stored even when the sensor cannot
            // detect orientation, so setup never repeats.
            return;
        }

        final var ctx = rootView.getContext();
        final var appCtx = ctx.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appCtx, "context");
        final var listener = new DeviceOrientationListener(this, appCtx);
        if (listener.canDetectOrientation()) {
            final var innerCtx = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(innerCtx, "rootView.context");
            Display display;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display = innerCtx.getDisplay();
            } else {
                display = null;
            }

            if (display == null) {
                final var windowManager = J1_2.D(innerCtx);
                display = windowManager.getDefaultDisplay();
                Intrinsics.checkNotNullExpressionValue(display, "windowManager.defaultDisplay");
            }

            final var screenSize = new Point();
            display.getRealSize(screenSize);
            boolean isNaturalLand;
            switch (display.getRotation()) {
                case Surface.ROTATION_90:
                case Surface.ROTATION_270:
                    // getRealSize reports the axes of the current rotation, so at 90 or 270 a
                    // taller-than-wide size means the unrotated display is wide; for example,
                    // rotation 0 with 1920 by 1200 gives true, and rotation 90 with 2400 by 1080
                    // gives false.
                    isNaturalLand = (screenSize.y > screenSize.x);
                    break;
                case Surface.ROTATION_0:
                case Surface.ROTATION_180:
                    isNaturalLand = (screenSize.x > screenSize.y);
                    break;
                default:
                    isNaturalLand = false;
            }

            this.isNaturalLandscape = isNaturalLand;
            listener.enable();
        }

        appCtx.registerComponentCallbacks(this.configCallbacks);
        this.orientationListener = listener;
    }
}
