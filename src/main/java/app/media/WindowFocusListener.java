package app.media;

import android.app.Activity;
import android.view.ViewTreeObserver;

/**
 * WindowFocusListener — records the delay between the timer's start time and
 * the first time the window gains focus, then unregisters itself.
 */
public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final LaunchTimer timer;
    public final Activity activity;

    public WindowFocusListener(LaunchTimer timer, Activity activity) {
        this.timer = timer;
        this.activity = activity;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            long now = System.currentTimeMillis();
            long delta = now - timer.startTime;
            // Clamped so a clock step back or a later start time records zero, never a negative
            // delay.
            if (delta <= 0L) {
                delta = 0L;
            }
            timer.stats.focusDelay = delta;
            // Removed after the first focus gain so later ones never overwrite the delay.
            activity.getWindow()
                    .getDecorView()
                    .getViewTreeObserver()
                    .removeOnWindowFocusChangeListener(this);
        }
    }
}
