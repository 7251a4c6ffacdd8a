/*
 * Keeps the overlay frames of DecorOverlayLayoutListener attached to the newest usable activity
 * window. Root views are kept in attach order, without the overlay frames themselves, and every
 * attach or detach rebuilds the overlay. A rebuild first removes the old frames, then scans the
 * list from newest to oldest for a root whose activity exists and is not finishing. The
 * window-root and attach-info lists read by reflection from WindowManagerGlobals must first have
 * equal sizes; otherwise the rebuild is reposted to the main-thread handler. The current
 * DecorOverlayLayoutListener writes overlayRect and uses rootLocation.
 */
package app.interaction.tracking;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.internal.measurement.J1_2;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import app.lifecycle.tracker.ViewLifecycleTracker;
import capture.WindowManagerGlobals;
import kotlin.jvm.internal.Intrinsics;
import reflection.Fields;
import app.view.ActivityFinder;

public final class OverlayRectTracker extends ViewEventListener {
    public final LinkedList<View> rootViews;
    public DecorOverlayLayoutListener overlay;
    public Rect overlayRect;
    public final Handler handler;
    public final int[] rootLocation;

    static {
        // Registers a ViewLifecycleHook once, when the class is loaded.
        ViewLifecycleTracker.hooks.add(new ViewLifecycleHook());
    }

    public OverlayRectTracker(final InteractionLogger logger) {
        super(logger);
        this.rootViews = new LinkedList<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.rootLocation = new int[2];
    }

    @Override
    public final void onRootViewAttached(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        int rootId = rootView.getId();
        // Each rebuild adds the overlay frames as windows; skipping their ids keeps them out of
        // rootViews and stops their own attach or detach from starting another rebuild.
        if (rootId == R.id.overlay_frame_primary) {
            return;
        } else if (rootId == R.id.overlay_frame_secondary) {
            return;
        } else {
            this.rootViews.add(rootView);
            refreshOverlayPosition();
        }
    }

    @Override
    public final void onRootViewDetached(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        int rootId = rootView.getId();
        if (rootId == R.id.overlay_frame_primary) {
            return;
        } else if (rootId != R.id.overlay_frame_secondary) {
            this.rootViews.remove(rootView);
            refreshOverlayPosition();
        } else {
            return;
        }
    }

    /**
     * Removes the old overlay, then adds a new one for the newest usable root. Throws
     * IllegalStateException while WindowManagerGlobals lacks its instance or either field.
     */
    public final void refreshOverlayPosition() {
        handler.removeCallbacks(new RefreshTask(this, 0));

        Field rootsField, attachInfosField;
        Object decor;
        {
            rootsField = WindowManagerGlobals.rootsField;
            attachInfosField = WindowManagerGlobals.attachInfosField;
            decor = WindowManagerGlobals.instance;
            if (decor == null || rootsField == null || attachInfosField == null) {
                throw new IllegalStateException("Call attach() first");
            }
        }

        final var roots = (List) Fields.readField(decor, rootsField);
        final var attachInfos = (List) Fields.readField(decor, attachInfosField);

        if (roots == null || attachInfos == null) {
            throw new IllegalStateException("Cast to List failed");
        }
        // Retry later while both lists are out of step
        if (roots.size() != attachInfos.size()) {
            // RefreshTask calls this method again from the main looper, so the check repeats until
            // both lists line up.
            this.handler.post(new RefreshTask(this, 1));
            return;
        }

        try {
            final var currentOverlay = this.overlay;
            if (currentOverlay != null) {
                final var primary = currentOverlay.primaryFrame;

                final var ctx = (Context) primary.getContext();
                Intrinsics.checkNotNullExpressionValue(ctx, "referenceView.context");
                final var windowManager = J1_2.D(ctx);

                // Listeners come off before the windows are removed, so the old frames stop
                // writing overlayRect.
                primary.removeOnLayoutChangeListener(currentOverlay);
                currentOverlay.secondaryFrame.removeOnLayoutChangeListener(currentOverlay);

                boolean hasParent1 = (primary.getParent() != null);
                boolean hasParent2 = (currentOverlay.secondaryFrame.getParent() != null);
                // Only frames still in a window are removed; removing an unattached view throws
                // IllegalArgumentException, which the catch below also absorbs.
                if (hasParent1 != false) {
                    windowManager.removeViewImmediate(primary);
                }
                if (hasParent2 != false) {
                    windowManager.removeViewImmediate(currentOverlay.secondaryFrame);
                }
            }

        } catch (IllegalArgumentException ignored) {
        }
        // The old overlay is dropped even when removal failed; overlayRect keeps its last value
        // until a new overlay reports.
        this.overlay = null;

        int lastIndex = this.rootViews.size();
        if (0 <= --lastIndex) {
            // Example: rootViews [A, B, C] with C's activity finishing checks C, then B, and puts
            // the overlay on B; if no root qualifies, overlay stays null.
            for (int i = lastIndex; true; --i) {
                final var rootView = this.rootViews.get(i);
                Intrinsics.checkNotNullExpressionValue(rootView, "rootViews[i]");
                final var activity = ActivityFinder.findActivity(rootView);
                if (activity != null && !activity.isFinishing()) {
                    final var overlay = new DecorOverlayLayoutListener(this, activity);
                    try {
                        overlay.addOverlays();
                    } catch (WindowManager.BadTokenException e) {
                        // A bad window token ends the scan with no overlay instead of trying older
                        // roots.
                        return;
                    }

                    this.overlay = overlay;
                    return;
                }
                if (i == 0) {
                    return;
                }
            }
        }
    }
}
