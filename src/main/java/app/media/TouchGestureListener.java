/*
 * Turns Android gesture-detector callbacks into GestureEvent records for the session timeline.
 * Taps, double taps, long presses and directional flings go through dispatchGesture, which drops
 * them on screens whose rule excludes gestures, shifts coordinates by the screen offset and stamps
 * the display orientation. Scroll points of type 12 collect in pendingGestures until the next
 * down, fling or other gesture folds them into one type-11 event. resolveTarget then filters
 * paused or occluded touches and picks a timeline entry. recordEvent stores the gesture, feeds the
 * rage-click detector and resolves the touched view into a TouchTarget for the result handler.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;

import app.tracking.ActivityTracker;
import app.analytics.Analytics;
import app.callbacks.TouchCallback;
import app.capture.CaptureSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import app.config.AppConfig;
import app.core.ConfigProvider;
import app.core.ServiceLocator;
import app.di.ApplicationComponent;
import app.gesture.GestureEvent;
import app.gesture.OccludedView;
import app.gesture.TouchLabel;
import app.gesture.TouchTarget;
import app.gesture.TrackedView;
import app.inspect.ViewInspector;
import app.lists.ListAccess;
import app.masking.ViewOcclusionChecker;
import app.occlusion.OcclusionRegistry;
import app.gesture.RageClickDetector;
import app.rules.RuleManager;
import occlusion.OcclusionRule;
import app.scan.ViewScanner;
import app.screen.ScreenState;
import app.core.CoreContext;
import app.target.TargetFinder;
import app.touch.ScreenTracker;

public final class TouchGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
        implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Drawn for the current activity each time recordEvent looks up a touch target.
     */
    public final OverlayRenderer overlayRenderer;
    /**
     * Scroll points (type 12) in arrival order; each flush hands this list over as a scroll's
     * trail and replaces it with a new list rather than clearing it.
     */
    public ArrayList pendingGestures;
    /**
     * Holds the recent taps used to detect rage clicks; emptied by flushRageGestures.
     */
    public final RageClickDetector rageTracker;
    /**
     * Supplies the view inspector used when a TouchTarget is built.
     */
    public final TargetFinder helper;

    public TouchGestureListener(TargetFinder targetFinder, OverlayRenderer renderer, RageClickDetector rageClickDetector) {
        this.helper = targetFinder;
        this.overlayRenderer = renderer;
        this.pendingGestures = new ArrayList();
        int[] thresholds = SdkConfig.rageClickValues;
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, thresholds[2], ActivityTracker.getContext().getResources().getDisplayMetrics());
        this.rageTracker = rageClickDetector;
    }

    // Direction from the angle between start and end: 1 for 45-135 degrees, 4 for 315-45, 2 for 225-315, else 3.
    public static int getSwipeDirection(float startX, float startY, float endX, float endY) {
        // Adding pi, converting to degrees, adding 180 and taking mod 360 gives the angle in [0,
        // 360), counter-clockwise from the right with screen y flipped upward. Example: start
        // (0,100), end (0,0) gives atan2(100, 0) = 90 degrees, so 1; equal points give atan2(0, 0)
        // = 0, so 4.
        double angle = ((Math.atan2(startY - endY, endX - startX) + 3.141592653589793d) * 180.0d / 3.141592653589793d + 180.0d) % 360.0d;
        if (angle >= 45.0d && angle < 135.0d) {
            return 1;
        }
        if (!(angle >= 0.0d && angle < 45.0d) && !(angle >= 315.0d && angle < 360.0d)) {
            return (angle >= 225.0d && angle < 315.0d) ? 2 : 3;
        }
        return 4;
    }

    /**
     * Reports the collected rage gestures to the detector's listener only when the click count has
     * reached the minimum, then resets list and count on every call, so a burst that is too short
     * is discarded.
     */
    public final void flushRageGestures() {
        RageClickDetector detector = this.rageTracker;
        if (detector.clickCount >= detector.minClicks) {
            EventHelper eventHelper = (EventHelper) detector.listener;
            if (eventHelper != null) {
                eventHelper.handleList((ArrayList) detector.rageGestures);
            }
        }
        detector.rageGestures = new ArrayList();
        detector.clickCount = 0;
    }

    /**
     * Builds one gesture at raw screen point (x, y) with the given type and routes it, together
     * with any pending scroll points, to resolveTarget.
     */
    public final void dispatchGesture(float x, float y, int type) {
        int orientation;
        int gestureType;
        try {
            RuleManager ruleManager = ServiceLocator.getInstance().ruleManager;
            // ApplicationComponent is created lazily wherever it is read, so this and every later
            // access first makes sure the shared instance exists.
            if (ApplicationComponent.instance == null) {
                ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
            }
            ApplicationComponent component = ApplicationComponent.instance;
            Intrinsics.checkNotNull(component);
            // Only screens with a rule are checked; a rule that excludes gestures drops the event
            // before anything is recorded.
            if (ruleManager.hasRule(component.getSessionStore().screenName)) {
                RuleManager ruleManager2 = ServiceLocator.getInstance().ruleManager;
                if (ApplicationComponent.instance == null) {
                    ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
                }
                ApplicationComponent component2 = ApplicationComponent.instance;
                Intrinsics.checkNotNull(component2);
                OcclusionRule rule = ruleManager2.getRule(component2.getSessionStore().screenName);
                if (rule != null && rule.excludesGestures()) {
                    return;
                }
            }
            // Time is seconds since session start; the float coordinates are truncated to int.
            GestureEvent gesture = new GestureEvent(type, ActivityTracker.secondsSince(SessionClock.startTime), (int) x, (int) y, (int) x, (int) y, System.currentTimeMillis());
            ScreenState screenState = ServiceLocator.getInstance().screenState;
            int offsetX = screenState.offsetX;
            int offsetY = screenState.offsetY;
            // x and y become relative to the screen offset, and trail points shift the same way;
            // resolveTarget adds the offset back when it moves a gesture to the previous timeline
            // entry.
            gesture.x -= offsetX;
            gesture.y -= offsetY;
            Iterator it = gesture.trail.iterator();
            while (it.hasNext()) {
                GestureEvent point = (GestureEvent) it.next();
                point.x -= offsetX;
                point.y -= offsetY;
            }
            Activity activity = (Activity) ActivityTracker.getCurrentActivity();
            if (activity.getWindow() != null) {
                activity.getWindow().getDecorView().getLocationOnScreen(new int[2]);
            }
            // Rotation is read here and again below, both times from the default display.
            int rotation = ((WindowManager) ActivityTracker.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            Context context = ActivityTracker.getContext();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Configuration configuration = context.getResources().getConfiguration();
            int displayRotation = windowManager.getDefaultDisplay().getRotation();
            // 2 when the device's natural orientation is landscape, else 1
            int orientationKind = 2;
            if ((displayRotation != Surface.ROTATION_0 && displayRotation != Surface.ROTATION_180) || configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                if ((displayRotation != Surface.ROTATION_90 && displayRotation != Surface.ROTATION_270) || configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                    orientationKind = 1;
                }
            }
            // Maps rotation to an orientation code that depends on the natural orientation.
            // Example: at ROTATION_90 a natural-portrait device gives 0 and a natural-landscape
            // one gives 3; an unknown rotation gives -1.
            if (orientationKind == 1) {
                if (rotation == Surface.ROTATION_0) {
                    orientation = 1;
                } else if (rotation == Surface.ROTATION_90) {
                    orientation = 0;
                } else if (rotation == Surface.ROTATION_180) {
                    orientation = 3;
                } else if (rotation != Surface.ROTATION_270) {
                    orientation = -1;
                } else {
                    orientation = 2;
                }
            } else if (orientationKind == 2) {
                if (rotation == Surface.ROTATION_0) {
                    orientation = 0;
                } else if (rotation == Surface.ROTATION_90) {
                    orientation = 3;
                } else if (rotation == Surface.ROTATION_180) {
                    orientation = 2;
                } else if (rotation != Surface.ROTATION_270) {
                    orientation = -1;
                } else {
                    orientation = 1;
                }
            } else {
                orientation = -1;
            }
            gesture.orientation = orientation;
            // Scroll points are only buffered here; they are resolved when a later gesture or
            // onDown flushes them.
            if (gesture.type == 12) {
                this.pendingGestures.add(gesture);
            } else {
                boolean merged = false;
                // The else branch runs only for a fling (types 2 to 5) arriving while scroll
                // points are pending; every other gesture comes here, which flushes any pending
                // scroll before resolving the gesture itself.
                if (this.pendingGestures.isEmpty() || ((gestureType = gesture.type) != 2 && gestureType != 3 && gestureType != 4 && gestureType != 5)) {
                    if (!this.pendingGestures.isEmpty()) {
                        GestureEvent first = ((GestureEvent) this.pendingGestures.get(0)).copy();
                        ArrayList pending = this.pendingGestures;
                        GestureEvent lastGesture = (GestureEvent) pending.get(pending.size() - 1);
                        GestureEvent last = lastGesture.copy();
                        try {
                            int swipeDirection = getSwipeDirection(first.x, first.y, last.x, last.y);
                            if (swipeDirection == 2) {
                                first.type = 3;
                            } else if (swipeDirection == 1) {
                                first.type = 2;
                            } else if (swipeDirection == 4) {
                                first.type = 5;
                            } else if (swipeDirection == 3) {
                                first.type = 4;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The scroll event is a copy of the first point, typed 11, with the whole
                        // pending list as its trail; the list is then replaced instead of cleared,
                        // so the trail keeps its points.
                        GestureEvent scroll = ((GestureEvent) this.pendingGestures.get(0)).copy();
                        scroll.type = 11;
                        ArrayList trail = this.pendingGestures;
                        Intrinsics.checkNotNullParameter(trail, "<set-?>");
                        scroll.trail = trail;
                        scroll.finishTrail();
                        resolveTarget(scroll);
                        this.pendingGestures = new ArrayList();
                    }
                } else {
                    // A swipe after a scroll: the collected scroll, then the swipe from its last point
                    GestureEvent scroll = ((GestureEvent) this.pendingGestures.get(0)).copy();
                    ArrayList trail = this.pendingGestures;
                    Intrinsics.checkNotNullParameter(trail, "<set-?>");
                    scroll.trail = trail;
                    scroll.finishTrail();
                    scroll.type = 11;
                    // The scroll is resolved before the swipe so the two reach the timeline in
                    // gesture order.
                    resolveTarget(scroll);
                    ArrayList pending = this.pendingGestures;
                    // The fling's own coordinates are dropped. The swipe starts as a copy of the
                    // last scroll point, keeping its place and screen position, and takes only
                    // the fling's type.
                    GestureEvent swipe = ((GestureEvent) pending.get(pending.size() - 1)).copy();
                    swipe.type = gesture.type;
                    resolveTarget(swipe);
                    this.pendingGestures = new ArrayList();
                    // The fling is already represented by the swipe, so it is not resolved a
                    // second time.
                    merged = true;
                }
                if (!merged) {
                    resolveTarget(gesture);
                }
            }
        } catch (Exception e2) {
            // Any failure above is swallowed and the remaining dispatch steps are skipped.
            LogRegistry.tagged("d2").getClass();
        }
    }

    /**
     * Decides whether and where a gesture is recorded: it drops paused or occluded touches, stamps
     * the current screen name and hands the gesture to recordEvent with the timeline entry it
     * belongs to.
     */
    public final void resolveTarget(GestureEvent gesture) {
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component);
        float recordingTime = component.getSessionState().recordingTime;
        // While paused with a negative or NaN recording time, only type 10 gets through; other
        // gestures are dropped.
        if (!(recordingTime >= 0.0f) && SdkConfig.sessionPaused && gesture.type != 10) {
            return;
        }
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component2 = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component2);
        gesture.screenName = component2.getSessionStore().screenName;
        // Type 10 skips the occlusion test.
        if (gesture.type != 10) {
            int screenX = gesture.screenX;
            int screenY = gesture.screenY;
            Iterator it = ServiceLocator.getInstance().screenState.occludedViews.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                OccludedView occludedView = (OccludedView) it.next();
                // Views already collected or marked inactive are skipped.
                if (occludedView.viewRef.get() != null && occludedView.active) {
                    View view = (View) occludedView.viewRef.get();
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    // Bounds include the right and bottom edges: a 100x50 view at (10,20) covers x
                    // 10..110 and y 20..70.
                    int right = view.getWidth() + left;
                    int bottom = view.getHeight() + top;
                    // Touches on an occluded view of the same screen are not recorded
                    if (screenX >= left && screenX <= right && screenY >= top && screenY <= bottom && Objects.equals(gesture.screenName, occludedView.screenName)) {
                        return;
                    }
                }
            }
        }
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component3 = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component3);
        ArrayList timeline = component3.getSessionState().timeline;
        // The entry ListAccess.fromEnd returns for 1 is treated as the current screen; delta is
        // how long after its start the gesture came.
        TimelineData current = (TimelineData) ListAccess.fromEnd(timeline, 1);
        float delta = gesture.time - current.startTime;
        CoreContext session = ServiceLocator.getInstance();
        int gestureType = gesture.type;
        // Gestures a second or more into the screen, and type 10, stay on the current entry.
        if (!(delta < 1.0f) || gestureType == 10) {
            recordEvent(gesture, current);
            return;
        }
        // Gestures within the first second of a screen belong to the previous one
        int previousIndex = timeline.indexOf(current) - 1;
        // With no earlier entry, including the case where current is the first, the gesture is
        // dropped.
        if (previousIndex >= 0) {
            // gesture.time - delta equals the current entry's start, so the gesture is pinned to
            // the boundary. Example: entry starts at 12.0 and gesture at 12.4, so delta is 0.4 and
            // time becomes 12.0 on the previous entry; the clamp keeps it at zero or above.
            float adjustedTime = gesture.time - delta;
            if (adjustedTime < 0.0f) {
                adjustedTime = 0.0f;
            }
            gesture.time = adjustedTime;
            ScreenState screenState = session.screenState;
            // Adds the current screen offset back, reversing the shift dispatchGesture applied
            // when the offset has not changed in between.
            gesture.x += screenState.offsetX;
            gesture.y += screenState.offsetY;
            if (ApplicationComponent.instance == null) {
                ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
            }
            ApplicationComponent component4 = ApplicationComponent.instance;
            Intrinsics.checkNotNull(component4);
            recordEvent(gesture, (TimelineData) component4.getSessionState().timeline.get(previousIndex));
        }
    }

    /**
     * Stores the gesture on the given timeline entry and updates rage-click tracking for taps.
     * When the entry's screen has no rule, it resolves the touched view into a TouchTarget.
     * Finally it applies any matching composable labels.
     */
    public final void recordEvent(GestureEvent gesture, TimelineData timelineData) {
        RuleManager ruleManager = ServiceLocator.getInstance().ruleManager;
        String screenName = timelineData.activityName;
        boolean hasRule = ruleManager.hasRule(screenName);
        OcclusionRule rule = ServiceLocator.getInstance().ruleManager.getRule(timelineData.activityName);
        // The gesture is stored unless the entry's screen has a rule that excludes gestures; the
        // remaining steps run either way.
        if (!hasRule || rule == null || !rule.excludesGestures()) {
            timelineData.gestureList.add(gesture);
        }
        int gestureType = gesture.type;
        // Only single (0) and double (1) taps feed the rage detector.
        if (gestureType == 0 || gestureType == 1) {
            RageClickDetector detector = this.rageTracker;
            detector.getClass();
            if (!detector.rageGestures.isEmpty()) {
                ArrayList rageGestures = (ArrayList) detector.rageGestures;
                Object obj = rageGestures.get(rageGestures.size() - 1);
                Intrinsics.checkNotNullExpressionValue(obj, "rageGestures[rageGestures.size - 1]");
                GestureEvent previous = (GestureEvent) obj;
                int dx = gesture.x - previous.x;
                int dy = gesture.y - previous.y;
                float distance = (float) Math.sqrt((dy * dy) + (dx * dx));
                float interval = gesture.time - previous.time;
                int previousType = previous.type;
                // A repeat must lie within maxDistance and maxInterval of the previous tap, or
                // within twice both limits after a previous double tap. Example: with maxDistance
                // 50, a tap 30 px right and 40 px down gives distance 50, still a repeat.
                boolean tapRepeated = previousType == 0 && distance <= ((float) detector.maxDistance) && interval <= detector.maxInterval;
                boolean doubleTapRepeated = previousType == 1 && distance <= ((float) (detector.maxDistance * 2)) && interval <= detector.maxInterval * 2;
                // A tap that does not repeat closes the current burst, reporting it if long
                // enough, before starting a new one.
                if (!tapRepeated && !doubleTapRepeated) {
                    flushRageGestures();
                }
            }
            detector.addGesture(gesture);
        }
        ArrayList trackedViews = ViewScanner.trackedViews;
        // Target lookup runs only when the entry's screen has no rule.
        if (!hasRule || rule == null) {
            TouchCallback callback = new TouchCallback(this, gesture, timelineData, 12);
            if (!trackedViews.isEmpty()) {
                Iterator it = trackedViews.iterator();
                TrackedView trackedView;
                // Prefers the first active tracked view and falls back to the last tracked view.
                while (true) {
                    if (!it.hasNext()) {
                        trackedView = null;
                        break;
                    }
                    trackedView = (TrackedView) it.next();
                    if (trackedView.isActive()) {
                        break;
                    }
                }
                TrackedView target = trackedView;
                if (target == null) {
                    target = (TrackedView) CollectionsKt.lastOrNull(trackedViews);
                }
                if (target != null) {
                    View view = (View) target.viewRef.get();
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        // When the chosen root's first child is React Native's trace-update
                        // overlay, the second tracked view is used instead.
                        if (viewGroup.getChildCount() > 0 && viewGroup.getChildAt(0).getClass().getName().contains("com.facebook.react.views.traceupdateoverlay.TraceUpdateOverlay")) {
                            target = (TrackedView) trackedViews.get(1);
                        }
                    }
                    CoreContext session = ServiceLocator.getInstance();
                    OcclusionRegistry registry = ServiceLocator.getInstance().getOcclusionRegistry();
                    Activity activity = (Activity) ActivityTracker.getCurrentActivity();
                    if (ApplicationComponent.instance == null) {
                        ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
                    }
                    ApplicationComponent component = ApplicationComponent.instance;
                    Intrinsics.checkNotNull(component);
                    ScreenTracker screenTracker = component.getRecordingState().screenTracker;
                    int overlayMode = SdkConfig.overlayMode;
                    // The overlay is drawn for the current activity before the target is built,
                    // using the recording's screen tracker and the configured overlay mode.
                    this.overlayRenderer.draw(activity, screenTracker, overlayMode);
                    ActivityTracker.secondsSince(SessionClock.startTime);
                    ArrayList occludedViews = session.screenState.occludedViews;
                    List unmodifiableList = Collections.unmodifiableList(registry.occludeComposableList);
                    Intrinsics.checkNotNullExpressionValue(unmodifiableList, "unmodifiableList(occludeComposableList)");
                    TargetResultHandler resultHandler = new TargetResultHandler(callback);
                    TargetFinder helper = this.helper;
                    helper.getClass();
                    Intrinsics.checkNotNullParameter(occludedViews, "occludedViews");
                    AppConfig config = ConfigProvider.getInstance();
                    // The shared occlusion checker is created on first use and given the current
                    // occluded-view list before any check.
                    if (config.occlusionChecker == null) {
                        config.occlusionChecker = new ViewOcclusionChecker(4);
                    }
                    ViewOcclusionChecker checker = config.occlusionChecker;
                    if (checker != null) {
                        checker.occludedViews = occludedViews;
                    }
                    TouchTarget touchTarget = null;
                    // A target is built only while its view is alive and the gesture comes at most
                    // 1.11 s after the target was captured. Example: captured at 5.0 and gesture
                    // at 6.2 gives 1.2, so the handler receives null.
                    if (target != null && target.viewRef.get() != null && !(gesture.time - target.capturedAt > 1.11d)) {
                        ArrayList manualOccludeView = new ArrayList();
                        Iterator it2 = unmodifiableList.iterator();
                        if (it2.hasNext()) {
                            Analytics.record(it2.next());
                            throw null;
                        }
                        Iterator it3 = manualOccludeView.iterator();
                        if (it3.hasNext()) {
                            Analytics.record(it3.next());
                            throw null;
                        }
                        // Asks the occlusion checker whether the touched view is hidden; the
                        // answer decides which details go into the target.
                        View targetView = (View) target.viewRef.get();
                        Boolean occluded = null;
                        if (targetView != null) {
                            AppConfig captureConfig = ConfigProvider.getInstance();
                            if (captureConfig.occlusionChecker == null) {
                                captureConfig.occlusionChecker = new ViewOcclusionChecker(4);
                            }
                            ViewOcclusionChecker occlusionChecker = captureConfig.occlusionChecker;
                            if (occlusionChecker != null) {
                                occluded = occlusionChecker.isOccluded(targetView);
                            }
                        }
                        Intrinsics.checkNotNull(occluded);
                        boolean isOccluded = occluded.booleanValue();
                        ((ViewInspector) helper.inspector).getClass();
                        View touchedView = (View) target.viewRef.get();
                        try {
                            Intrinsics.checkNotNull(touchedView);
                            String name = touchedView.getClass().getName();
                            JSONArray hierarchy = ViewInspector.getClassHierarchy(touchedView.getClass());
                            int id = touchedView.getId();
                            String resourceName = "";
                            // A view without a resource name keeps the empty string; the lookup
                            // error is ignored.
                            try {
                                resourceName = touchedView.getResources().getResourceName(touchedView.getId());
                            } catch (Exception e) {
                            }
                            Intrinsics.checkNotNullExpressionValue(resourceName, "getResourceName(view)");
                            // Occluded views are reported without their resource and class names
                            String shownResourceName = isOccluded ? "" : resourceName;
                            Rect rect = target.bounds;
                            Integer layer = target.layer;
                            String shownClassName = isOccluded ? "" : name;
                            TouchTarget result = new TouchTarget(id, shownResourceName, rect, layer, shownClassName, target, hierarchy);
                            // Only visible views get their view name, list position and further
                            // details; occluded ones get position -1.
                            if (!isOccluded) {
                                String viewName = target.viewName;
                                Intrinsics.checkNotNullExpressionValue(viewName, "northwindView.viewName");
                                result.setViewName(viewName);
                                result.position = target.position;
                                ViewInspector.applyDetails(touchedView, result);
                            } else {
                                result.position = -1;
                            }
                            result.eventName = "onTouchEvent";
                            touchTarget = result;
                        } catch (Exception e2) {
                            // Any failure while building leaves the target null.
                            e2.printStackTrace();
                        }
                    }
                    // The handler is called even when no target was found, with null.
                    resultHandler.invoke(touchTarget);
                }
            }
        }
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component2 = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component2);
        // Composable labels from the occlusion registry whose point equals the gesture's x and y
        // name the gesture's target view.
        Object holder = ((AppConfig) component2.config).getOcclusionHolder().registry;
        // Matches are collected and removed after the loop, so the list is not changed while it is
        // iterated and each label is used once.
        ArrayList matched = new ArrayList();
        Iterator it4 = ((OcclusionRegistry) holder).occludeComposableList.iterator();
        while (it4.hasNext()) {
            TouchLabel label = (TouchLabel) it4.next();
            if (gesture.x == label.x && gesture.y == label.y) {
                TouchTarget gestureTarget = gesture.target;
                Intrinsics.checkNotNull(gestureTarget);
                gestureTarget.setViewName(label.name);
                matched.add(label);
            }
        }
        ((OcclusionRegistry) holder).occludeComposableList.removeAll(matched);
    }

    /**
     * Records a double tap as type 1; returning false reports the event as not consumed.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        dispatchGesture(motionEvent.getRawX(), motionEvent.getRawY(), 1);
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // A new touch closes any scroll still pending, resolving it as one type-11 event before
        // the next gesture starts.
        if (motionEvent != null && !this.pendingGestures.isEmpty()) {
            GestureEvent scroll = ((GestureEvent) this.pendingGestures.get(0)).copy();
            scroll.type = 11;
            ArrayList trail = this.pendingGestures;
            Intrinsics.checkNotNullParameter(trail, "<set-?>");
            scroll.trail = trail;
            scroll.finishTrail();
            resolveTarget(scroll);
            this.pendingGestures = new ArrayList();
        }
        // When configured, the tracked views are rescanned on every touch down.
        if (SdkConfig.rescanViewsOnDown) {
            new ViewScanner(CaptureSettings.current, ConfigProvider.getInstance().getScanOptions()).scan();
        }
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // Flings map direction to type (down 3, up 2, right 5, left 4) and are ignored unless the
        // velocity along that axis exceeds 1 in magnitude. Example: an upward fling with velocityY
        // -800 dispatches type 2 at its end point.
        if (start != null && end != null) {
            int swipeDirection = getSwipeDirection(start.getRawX(), start.getRawY(), end.getRawX(), end.getRawY());
            if (swipeDirection == 2 && Math.abs(velocityY) > 1.0f) {
                dispatchGesture(end.getRawX(), end.getRawY(), 3);
            } else if (swipeDirection == 1 && Math.abs(velocityY) > 1.0f) {
                dispatchGesture(end.getRawX(), end.getRawY(), 2);
            } else if (swipeDirection == 4 && Math.abs(velocityX) > 1.0f) {
                dispatchGesture(end.getRawX(), end.getRawY(), 5);
            } else if (swipeDirection == 3 && Math.abs(velocityX) > 1.0f) {
                dispatchGesture(end.getRawX(), end.getRawY(), 4);
            }
        }
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        // Long presses are recorded as type 6 at the press position.
        if (motionEvent != null) {
            dispatchGesture(motionEvent.getRawX(), motionEvent.getRawY(), 6);
        }
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY) {
        // A scroll call with no pending points also adds the start point, so the trail begins
        // where the finger went down; later calls add only the current point.
        if (start != null && end != null) {
            if (this.pendingGestures.isEmpty()) {
                dispatchGesture(start.getRawX(), start.getRawY(), 12);
            }
            dispatchGesture(end.getRawX(), end.getRawY(), 12);
        }
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Only confirmed single taps are recorded as type 0, so the two taps of a double tap are
        // not also logged as single taps.
        if (motionEvent != null) {
            dispatchGesture(motionEvent.getRawX(), motionEvent.getRawY(), 0);
        }
        return false;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
