/*
 * Keeps two invisible windows on an activity, each one pixel wide and full height, one at the left
 * edge and one at the right. It turns their heights into a screen rectangle for
 * OverlayRectTracker. When either frame lays out and the right frame is shorter, the band from the
 * right frame's bottom down to the left frame's bottom becomes the rectangle; otherwise the
 * rectangle is null. A changed rectangle is stored in the owner's overlayRect and logged as an
 * OverlayRectEvent, and the owner's rootLocation array serves as scratch for screen coordinates.
 */
package app.interaction.tracking;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.internal.measurement.J1_2;

import kotlin.jvm.internal.Intrinsics;
import eventlog.EventLog;
import records.OverlayRectEvent;

public final class DecorOverlayLayoutListener implements View.OnLayoutChangeListener {
    public final FrameLayout primaryFrame;
    public final FrameLayout secondaryFrame;
    public final OverlayRectTracker owner;

    public DecorOverlayLayoutListener(final OverlayRectTracker tracker, final Activity activity) {
        this.owner = tracker;
        this.primaryFrame = new FrameLayout(activity);
        this.secondaryFrame = new FrameLayout(activity);

        // OverlayRectTracker checks these ids to keep both frames out of its root-view list when
        // they attach as windows.
        this.primaryFrame.setId(R.id.overlay_frame_primary);
        this.primaryFrame.setTag(R.id.request_rect_on_screen, true);
        this.primaryFrame.setTag(R.id.transparent_background, true);
        this.primaryFrame.setTag(R.id.hover_tooltips, true);

        this.secondaryFrame.setId(R.id.overlay_frame_secondary);
        this.secondaryFrame.setTag(R.id.request_rect_on_screen, true);
        this.secondaryFrame.setTag(R.id.transparent_background, true);
        this.secondaryFrame.setTag(R.id.hover_tooltips, true);

        this.primaryFrame.addOnLayoutChangeListener(this);
        this.secondaryFrame.addOnLayoutChangeListener(this);

        // Alpha 0 keeps the frames from drawing while they still take part in layout.
        this.primaryFrame.setAlpha(0.0f);
        this.secondaryFrame.setAlpha(0.0f);
    }

    public final void addOverlays() {
        final var secondary = this.secondaryFrame;
        // One pixel wide, full height, not focusable or touchable
        final var secondaryParams = new WindowManager.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION, 131128, PixelFormat.TRANSPARENT);
        secondaryParams.gravity = Gravity.TOP | Gravity.RIGHT;
        final var secondaryCtx = secondary.getContext();
        Intrinsics.checkNotNullExpressionValue(secondaryCtx, "view.context");
        final var secondaryWindowManager = J1_2.D(secondaryCtx);
        secondaryWindowManager.addView(secondary, secondaryParams);

        final var primary = this.primaryFrame;
        // The primary frame sits at top left with its own flag set; both frames use
        // TYPE_APPLICATION and so need the activity's window token, and a bad token makes addView
        // throw, which OverlayRectTracker catches.
        final var primaryParams = new WindowManager.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION, 56, PixelFormat.TRANSPARENT);
        primaryParams.gravity = Gravity.TOP | Gravity.LEFT;
        final var primaryCtx = primary.getContext();
        Intrinsics.checkNotNullExpressionValue(primaryCtx, "view.context");
        final var primaryWindowManager = J1_2.D(primaryCtx);
        primaryWindowManager.addView(primary, primaryParams);
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        int primaryHeight = this.primaryFrame.getHeight();
        int secondaryHeight = this.secondaryFrame.getHeight();
        // A zero height means a frame has not been laid out yet, so no rectangle is computed until
        // both frames have sizes.
        if (primaryHeight == 0 || secondaryHeight == 0) {
            return;
        }

        Rect rect;

        if (secondaryHeight < primaryHeight) {
            this.secondaryFrame.getLocationOnScreen(owner.rootLocation);
            int frameBottomY = this.secondaryFrame.getBottom();
            int location[] = owner.rootLocation;
            // The left parameter is reused here to hold the frame's screen y.
            left = location[1];
            top = 0;
            right = this.secondaryFrame.getRight() + location[0];
            bottom = primaryFrame.getBottom() + location[1];
            int top1 = (frameBottomY + left);
            // Example: secondary on screen at (1079, 0) with getRight() 1 and getBottom() 1800,
            // and primary getBottom() 2000, gives Rect(0, 1800, 1080, 2000).
            rect = new Rect(top, top1, right, bottom);
        } else {
            rect = null;
        }

        // Rect equality is by value, so only a real change, including a switch to or from null,
        // writes overlayRect and logs an event.
        if (!Intrinsics.areEqual(rect, this.owner.overlayRect)) {
            this.owner.overlayRect = rect;
            int id = EventLog.nextId();
            long reltime = System.currentTimeMillis();
            OverlayRectEvent event = new OverlayRectEvent(id, reltime, rect);
            EventLog.record(owner.logger, event);
        }
    }
}
