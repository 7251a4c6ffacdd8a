/*
 * Maps raw sensor angles to 1 or 2 in the shared OrientationTracker state and schedules the
 * tracker's check task one second after the last change.
 */
package app.interaction.tracking;

import android.content.Context;
import android.view.OrientationEventListener;

public final class DeviceOrientationListener extends OrientationEventListener {
    public final OrientationTracker owner;

    public DeviceOrientationListener(final OrientationTracker tracker, final Context ctx) {
        super(ctx);
        this.owner = tracker;
    }

    @Override
    public final void onOrientationChanged(final int angle) {
        if (angle == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }

        int newOrientation;
        // Net effect: angles in 46..135 and 226..315 give 2 and all others give 1; for example, 90
        // gives 2 and 180 gives 1.
        if (angle >= 0 && angle < 46 || 136 <= angle && angle < 226 || 316 <= angle && angle < 361 || (46 > angle || angle >= 136) && (226 > angle || angle >= 316)) {
            newOrientation = 1;
        } else
            newOrientation = 2;

        if (this.owner.isNaturalLandscape) {
            // Flips 1 and 2 when the tracker found the display to be naturally landscape.
            newOrientation = (newOrientation == 1) ? 2 : 1;
        }
        if (newOrientation == this.owner.orientation) {
            return;
        }
        this.owner.orientation = newOrientation;
        this.owner.handler.removeCallbacks(this.owner.orientationRunnable);
        // Because the task is rescheduled on every change, it runs only after the value has held
        // for 1000 ms.
        this.owner.handler.postDelayed(this.owner.orientationRunnable, 1000L);
    }
}
