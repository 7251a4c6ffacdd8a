package app.media;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOverlay;

import app.gesture.TrackedView;
import app.scan.ViewScanner;
import app.touch.ScreenTracker;

/**
 * Shows, for checking the setup, which views touches are matched against: with a mode other
 * than 0 each tracked window's touched view is outlined on the activity's decor view.
 */
public final class OverlayRenderer {

    public final void draw(Activity activity, ScreenTracker screenTracker, int mode) {
        if (mode == 0 || activity == null || activity.getWindow() == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        ViewOverlay overlay = decorView.getOverlay();
        overlay.clear();
        for (Object item : ViewScanner.trackedViews) {
            TrackedView trackedView = (TrackedView) item;
            GradientDrawable outline = new GradientDrawable();
            outline.setStroke(4, trackedView.isActive() ? Color.RED : Color.BLUE);
            outline.setBounds(trackedView.bounds);
            overlay.add(outline);
        }
    }
}
