package app.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.gesture.RageClickDetector;
import app.rules.RuleManager;
import app.scan.ViewScanner;
import app.store.TaggedStore;
import app.tracking.ActivityTracker;
import repository.OcclusionRepository;

/**
 * Records what the user sees and does: it puts each tagged screen on the session timeline and
 * feeds touches to the gesture and scale detectors over the TouchGestureListener.
 */
public final class ScreenRecorder {
    public final SessionState session;
    public final SessionStore sessionStore;
    public final RuleManager ruleManager;
    /** The occlusion rules in force. */
    public final OcclusionRepository container;
    public final Report storage;
    public final RageClickDetector rageClickDetector;
    public final TouchGestureListener gestureListener;
    public final TaggedStore store;
    public final Report stateReport;
    /** Records the session's events (kind 1), rage taps among them. */
    public final EventHelper eventHelper;
    public final Object backgroundScheduler;
    public final Object uiScheduler;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    /** The activity on which the app tagged a screen itself; automatic names do not replace it there. */
    public String userTaggedActivity;

    public ScreenRecorder(SessionState session, SessionStore sessionStore, RuleManager ruleManager, OcclusionRepository container, Report storage, RageClickDetector rageClickDetector, TouchGestureListener gestureListener, TaggedStore store, Report stateReport, EventHelper eventHelper, Object backgroundScheduler, Object uiScheduler) {
        this.session = session;
        this.sessionStore = sessionStore;
        this.ruleManager = ruleManager;
        this.container = container;
        this.storage = storage;
        this.rageClickDetector = rageClickDetector;
        this.gestureListener = gestureListener;
        this.store = store;
        this.stateReport = stateReport;
        this.eventHelper = eventHelper;
        this.backgroundScheduler = backgroundScheduler;
        this.uiScheduler = uiScheduler;
        // Rage taps found by the listener are reported through this recorder's events.
        if (rageClickDetector.listener == null) {
            rageClickDetector.listener = new EventHelper(2, this);
        }
        Context context = ActivityTracker.getContext();
        if (context != null) {
            // The detectors post their timeouts on the main thread, whichever thread builds them.
            Handler handler = new Handler(Looper.getMainLooper());
            this.gestureDetector = new GestureDetector(context, gestureListener, handler) {
                @Override
                public boolean onTouchEvent(MotionEvent event) {
                    // The scan on touch-down looks for the view under this point.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        ViewScanner.touchPoint = new Point((int) event.getRawX(), (int) event.getRawY());
                    }
                    return super.onTouchEvent(event);
                }
            };
            this.scaleGestureDetector = new ScaleGestureDetector(context, gestureListener, handler);
        }
    }

    /**
     * Starts a new timeline entry for the screen, named by the tag or, without a name, by the
     * activity. A tag equal to the current screen adds nothing. startTime is the session's start.
     */
    public final void tagScreen(Context context, ScreenInfo screen, boolean userTagged, Activity activity, long startTime) {
        String activityName = activity != null ? activity.getClass().getName() : null;
        if (!userTagged && activityName != null && activityName.equals(userTaggedActivity)) {
            return;
        }
        if (userTagged) {
            userTaggedActivity = activityName;
        }
        String name = screen.name;
        if ((name == null || name.length() == 0) && activity != null) {
            name = activity.getClass().getSimpleName();
        }
        if (name == null || name.length() == 0 || name.equals(session.currentScreen())) {
            return;
        }
        // Taps of a streak count on one screen only.
        gestureListener.flushRageGestures();
        sessionStore.screenName = name;
        session.timeline.add(new TimelineData(name, ActivityTracker.secondsSince(startTime)));
    }
}
