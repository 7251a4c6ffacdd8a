/*
 * Runs one deferred action chosen by an integer kind, casting the stored target to the type that
 * action expects. The constructor fixes both values, so a given instance repeats the same action
 * each time it runs. Most branches finish a small UI step: rebuilding an options menu, refreshing
 * drawable state, replaying a touch event, stepping an auto-scroll, settling a bottom sheet or
 * showing an in-app message window. Other branches drive measurement work: service disconnects,
 * background bookkeeping, trigger registration and upload scheduling. Kinds 6 and 7 pass this same
 * instance back to the view to remove or re-post it, and kind 16 loops forever.
 */
package app.dispatch;

import app.banner.BannerBinding;
import app.cache.ReferenceCleaner;
import app.cache.TrackedReference;
import app.common.EmptyValues;
import app.drag.DragHelper;
import app.drawable.DrawableHolder;
import app.events.DismissCallback;
import app.graphics.ToggleDrawable;
import platform.HostView;
import app.inapp.DisplayController;
import app.inapp.ShowTask;
import app.jobs.DeferredJob;
import app.logging.DebugLog;
import app.measurement.AppMetadata;
import app.measurement.BackgroundEvent;
import app.measurement.ClientConnection;
import app.measurement.ClientTask;
import app.measurement.DelayedTask;
import app.measurement.Environment;
import app.measurement.Flags;
import app.measurement.Logger;
import app.measurement.MeasurementConfig;
import app.measurement.MeasurementHub;
import app.measurement.PersistedState;
import app.measurement.ServiceClient;
import app.measurement.ServiceTask;
import app.measurement.SessionTracker;
import app.measurement.TriggerRegistry;
import app.measurement.TriggerWorker;
import app.measurement.WorkerScheduler;
import app.overlay.EntryAnimator;
import app.overlay.LayoutConfig;
import app.overlay.MessageWindow;
import app.overlay.SwipeTouchListener;
import app.overlay.WindowSwipeTouchListener;
import app.power.WakeLockWrapper;
import app.rpc.RpcCall;
import app.scroll.AutoScroller;
import app.scroll.ScrollerState;
import app.session.SessionMachine;
import app.session.SessionState;
import app.tasks.PendingTask;
import app.ui.InAppBinding;
import app.ui.MenuModel;
import app.util.RuntimeChecks;
import app.view.EntryAnimationListener;
import app.view.ViewSupport;
import app.widget.PressableView;
import app.widget.ValueHolder;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.io.IOException;
import java.util.WeakHashMap;

/**
 * Runnable that performs one of several deferred actions on {@code target}, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; any value without its own case falls to the default branch.
     */
    public final int kind;

    /**
     * Cast in each branch to the type that branch needs, so a target of the wrong type throws
     * ClassCastException when run is called.
     */
    public final Object target;

    public DispatchRunnable(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ToolbarController controller = (ToolbarController) target;
                Window.Callback callback = controller.windowCallback;
                Menu menu = controller.getMenu();
                MenuModel menuModel = menu instanceof MenuModel ? (MenuModel) menu : null;
                if (menuModel != null) {
                    // Suspends updates so that the clear and the repopulation below are handled as
                    // one change; the finally block resumes them even if a window callback throws.
                    menuModel.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If either the create or the prepare callback returns false, the menu is
                    // cleared again so that a half-built menu is never left showing.
                    if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu) || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (menuModel != null) {
                        menuModel.resumeUpdates();
                    }
                }
                return;
            }
            case 1: {
                ToggleDrawable drawable = ((ToggleDrawable) target);
                // The state is applied first and the drawable is invalidated afterwards so that
                // the next draw uses the new state.
                drawable.applyState(true);
                drawable.invalidateSelf();
                return;
            }
            case 2: {
                PressableView view = ((PressableView) target);
                // Clears the pending marker before refreshing, so a later state change can
                // schedule a new update.
                view.pendingUpdate = null;
                view.drawableStateChanged();
                return;
            }
            case 3: {
                SearchView.SearchAutoComplete searchText = ((SearchView.SearchAutoComplete) target);
                // Shows the soft keyboard only when the f flag is set, and resets it afterwards so
                // that another run does nothing.
                if (searchText.f) {
                    ((InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchText, 0);
                    searchText.f = false;
                }
                return;
            }


            case 4: {
                ((Toolbar) target).v();
                return;

            }

            case 5: {
                DrawableHolder holder = ((DrawableHolder) target);
                Drawable drawable = holder.drawable;
                if (drawable != null) {
                    // Puts the drawable back to the shared reset state; a null drawable is
                    // skipped, but the pending marker is still cleared.
                    drawable.setState(DrawableHolder.RESET_STATE);
                }
                holder.pendingReset = null;
                return;
            }

            case 6: {
                HostView hostView = ((HostView) target);
                // Drops any other queued posts of this same runnable, so the replay below happens
                // at most once per schedule.
                hostView.removeCallbacks(this);
                MotionEvent motionEvent = hostView.lastMotionEvent;
                if (motionEvent != null) {
                    // Tool type 3 is a mouse, which also ends its stream with a hover exit.
                    boolean isMouse = motionEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE;
                    int action = motionEvent.getActionMasked();
                    // Nothing is replayed once the stream has ended: for a mouse that means an up
                    // or a hover exit, and for other tools only an up.
                    if (isMouse ? action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP : action != MotionEvent.ACTION_UP) {
                        // Hover enter and hover move are replayed as hover moves, and every other
                        // action is replayed as a plain move, using the stored event time.
                        int eventType = (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) ? MotionEvent.ACTION_HOVER_MOVE : MotionEvent.ACTION_MOVE;
                        hostView.sendSimulatedEvent(motionEvent, eventType, hostView.lastEventTime, false);
                    }
                }
                return;
            }
            case 7: {
                AutoScroller scrollHelper = (AutoScroller) target;
                if (scrollHelper.animating) {
                    // A pending reset restarts the ramp timing at the current animation time;
                    // setting deltaTime here also satisfies the start check further down.
                    if (scrollHelper.needsReset) {
                        scrollHelper.needsReset = false;
                        ScrollerState scroller = scrollHelper.scroller;
                        scroller.getClass();
                        long animationTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.startTime = animationTime;
                        scroller.deltaTime = animationTime;
                        scroller.stopValue = 0.5f;
                    }

                    ScrollerState scroller = scrollHelper.scroller;
                    long stopTime = scroller.stopTime;
                    // Animation stops once a stop time is set and its ramp-down period has passed,
                    // or once the helper reports that scrolling should not continue.
                    if (stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + scroller.rampDownDuration || !scrollHelper.shouldAnimate()) {
                        scrollHelper.animating = false;
                    } else {
                        // A single synthetic cancel is sent to the target view so that its own
                        // touch handling gives up the gesture while scrolling takes over.
                        if (scrollHelper.needsCancel) {
                            scrollHelper.needsCancel = false;
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            scrollHelper.targetView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }

                        if (scroller.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }

                        final long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        final float value = scroller.valueAt(currentTime);
                        final long elapsed = currentTime - scroller.deltaTime;
                        scroller.deltaTime = currentTime;
                        // The factor 4v(1-v) rises from 0 at v=0 to its peak of 1 at v=0.5. For
                        // example, 16 ms elapsed at v=0.5 scrolls 16 times targetVelocity pixels,
                        // while at v=0.25 the factor is 0.75, giving 12 times targetVelocity.
                        final int scroll = (int) (elapsed * (-4 * value * value + 4 * value) * scroller.targetVelocity);
                        scrollHelper.listView.scrollListBy(scroll);
                        View targetView = scrollHelper.targetView;
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        // Re-posting this runnable on the next animation frame keeps the loop
                        // going until animating is cleared above.
                        targetView.postOnAnimation(this);
                    }
                }
                return;
            }
            case 8: {
                DragHelper dragHelper = ((DragHelper) target);
                // Resets the drag helper to state 0.
                dragHelper.setDragState(0);
                return;
            }
            case 9: {
                RuntimeChecks.check(target);
                SystemClock.uptimeMillis();
                throw null;
            }
            case 10: {
                androidx.fragment.app.v_2 fragment = ((androidx.fragment.app.v_2) target);
                fragment.P0.onDismiss(fragment.X0);
                return;
            }
            case 11: {
                androidx.fragment.app.X_2 manager = ((androidx.fragment.app.X_2) target);
                manager.A(true);
                return;
            }

            case 12: {
                java.lang.Object localObj;
                androidx.lifecycle.C_2 liveData = ((androidx.lifecycle.C_2) target);
                // Under the object's lock, the stored value is read and replaced with the class's
                // static k value. The read value is then passed to j outside the lock, so other
                // threads are not held up during that call.
                synchronized (liveData.a) {
                    localObj = liveData.f;
                    liveData.f = androidx.lifecycle.C_2.k;
                }

                liveData.j(localObj);
                return;

            }
            case 13: {
                PendingTask pendingTask = ((PendingTask) target);
                pendingTask.execute();
                return;

            }
            case 15: {
                com.bumptech.glide.k_2 request = ((com.bumptech.glide.k_2) target);
                request.c.n(request);
                return;

            }
            case 16: {
                ReferenceCleaner ref = (ReferenceCleaner) target;
                // Never exits: each reference taken from the queue is cleaned up, and remove
                // blocks between references.
                for (; ; ) {
                    try {
                        ref.cleanUp((TrackedReference) ref.referenceQueue.remove());
                    } catch (InterruptedException e) {
                        // The exception cleared the interrupt flag; it stays cleared, so the next
                        // remove blocks again.
                    }
                }
            }
            case 18: {
                ((DeferredJob) target).perform();
                return;
            }
            case 19: {
                IOException iOException = new IOException("TIMEOUT");
                RpcCall call = (RpcCall) target;

                // Fails the call with a TIMEOUT IOException; the warning is logged only when fail
                // returns true.
                if (call.fail(iOException)) {
                    Log.w("Rpc", "No response");
                }
                return;

            }

            case 20: {
                ServiceClient client = ((ClientConnection) target).client;
                Context context = ((MeasurementHub) client.owner).context;
                // Reports a disconnect for the measurement service component, built from the hub's
                // context.
                ServiceClient.handleDisconnect(client, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 21: {
                final ServiceClient client = ((ClientConnection) ((ValueHolder) target).payload).client;
                final WorkerScheduler scheduler = ((MeasurementHub) client.owner).scheduler;
                // Checks that the scheduler has started before posting a ServiceTask of kind 2 for
                // this client.
                MeasurementHub.checkStarted(scheduler);
                scheduler.post(new ServiceTask(client, 2));
                return;
            }
            case 22: {
                final BackgroundEvent event = ((BackgroundEvent) target);
                // Background transition: the tracker is marked background both in memory and in
                // the persisted flag. The timer is recorded and cancelled only when the config
                // does not use the service. A ClientTask is then queued, and a batch upload may be
                // scheduled.
                final SessionTracker tracker = ((SessionTracker) event.session.tracker);

                tracker.checkOnWorker();
                MeasurementHub hub = (MeasurementHub) tracker.owner;
                Logger logger = hub.log;
                MeasurementHub.checkStarted(logger);
                logger.eventLog.log("Application going to the background");
                PersistedState state = hub.state;
                MeasurementHub.checkReady(state);
                state.backgroundFlag.set(true);
                tracker.checkOnWorker();
                tracker.inBackground = true;
                MeasurementConfig config = hub.config;
                // When the service is not used, the elapsed time is recorded on the tracker's
                // timer and its delayed task is cancelled.
                if (!config.usesService()) {
                    tracker.timer.record(event.elapsedTime, false, false);
                    ((DelayedTask) tracker.timer.task).cancel();
                }
                Logger backgroundLogger = hub.log;
                MeasurementHub.checkStarted(backgroundLogger);
                backgroundLogger.detailLog.logValue("Application backgrounded at: timestamp_millis", event.timestampMillis);
                MeasurementHub ownerHub = (MeasurementHub) tracker.owner;
                TriggerRegistry registry = ownerHub.triggers;
                MeasurementHub.checkActive(registry);
                registry.checkOnWorker();
                MeasurementHub registryHub = (MeasurementHub) registry.owner;
                registry.checkInitialized();
                ServiceClient client = registryHub.serviceClient();
                client.checkOnWorker();
                client.checkInitialized();
                // upToDate stays true when the service is unavailable, so in that case the client
                // task is still queued; otherwise the environment's service version must be at
                // least 242600.
                boolean upToDate = true;
                if (client.isServiceAvailable()) {
                    Environment environment = ((MeasurementHub) client.owner).environment;
                    MeasurementHub.checkReady(environment);
                    upToDate = environment.serviceVersion() >= 242600;
                }
                if (upToDate) {
                    client = registryHub.serviceClient();
                    client.checkOnWorker();
                    client.checkInitialized();
                    AppMetadata metadata = client.buildMetadata(true);
                    ClientTask clientTask = new ClientTask(client, metadata, 2);
                    client.enqueue(clientTask);
                }
                // Batch upload latency is 1000 ms when the environment matches the package config;
                // otherwise it is read from the latency flag for this package.
                if (config.isEnabled(null, Flags.batchUploadFlag)) {
                    Environment environment = hub.environment;
                    MeasurementHub.checkReady(environment);

                    long latency;
                    android.content.Context context = hub.context;
                    if (environment.matchesConfig(context.getPackageName(), config.packageConfig))
                        latency = 1000L;
                    else {
                        latency = config.getLong(context.getPackageName(), Flags.batchLatencyFlag);
                    }

                    MeasurementHub.checkStarted(backgroundLogger);

                    backgroundLogger.uploadLog.logValue("[sgtm] Scheduling batch upload with minimum latency in millis", latency);
                    // The uploader is checked for null before it schedules the upload with the
                    // latency computed above.
                    MeasurementHub.checkNonNull(ownerHub.uploader);

                    ownerHub.uploader.scheduleUpload(latency);
                }


                return;
            }
            case 23: {
                MeasurementHub hub = (MeasurementHub) target;

                Environment environment = hub.environment;
                MeasurementHub.checkReady(environment);

                environment.checkOnWorker();
                long longVal = environment.eligibility();
                // Only an eligibility of exactly 1 registers triggers; every other value is just
                // logged.
                if (longVal == 1) {
                    TriggerRegistry registry = hub.triggers;
                    MeasurementHub.checkActive(registry);
                    registry.checkOnWorker();
                    DelayedTask delayedTask = registry.pendingTask;
                    if (delayedTask != null) {
                        // Any pending delayed task is cancelled before a TriggerWorker of kind 3
                        // starts on a new thread, so that both do not run together.
                        delayedTask.cancel();
                    }
                    MeasurementHub.checkActive(registry);
                    TriggerWorker worker = new TriggerWorker(registry, 3);
                    Thread thread = new Thread(worker);
                    thread.start();
                } else {
                    Logger logger = hub.log;
                    MeasurementHub.checkStarted(logger);
                    logger.triggerLog.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 24: {
                MeasurementHub hub = (MeasurementHub) ((HubReference) target).hub;
                MeasurementHub.checkNonNull(hub.uploader);
                // The upload delay comes from the flag as a Long; unboxing a null value here would
                // throw NullPointerException.
                hub.uploader.scheduleUpload((Long) Flags.uploadDelayFlag.get(null));
                return;
            }
            case 25: {
                WakeLockWrapper wakeLock = (WakeLockWrapper) target;
                // Everything runs under the wake lock's own lock, so no acquire or release from
                // another thread can interleave with the forced release.
                synchronized (wakeLock.lock) {
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                        // If the lock is still held after one release, the remaining holds are
                        // collapsed by setting heldCount to 1, and a final release frees it fully.
                        wakeLock.releaseOnce();
                        if (wakeLock.isHeld()) {
                            wakeLock.heldCount = 1;
                            wakeLock.release();
                        }
                    }
                }
                return;
            }

            case 26: {
                StateSettler settler = (StateSettler) target;
                // Cleared first so that settleTo can post this settler again.
                settler.pending = false;
                DragHelper dragHelper = ((BottomSheetBehavior) settler.behavior).M;
                // While the drag helper is still settling, the settler re-posts itself for the
                // target state. Otherwise, if the behavior's L value is 2, the target state is
                // passed to C.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.settleTo(settler.targetState);
                } else {
                    BottomSheetBehavior behavior = (BottomSheetBehavior) settler.behavior;
                    if (behavior.L == 2) {
                        behavior.C(settler.targetState);
                    }
                }
                return;

            }
            case 27: {
                SessionMachine machine = (SessionMachine) target;
                int sequence = SessionMachine.sequence;
                // Moves to the Initial state with the default values only when the machine allows
                // a reset; otherwise nothing changes.
                if (machine.canReset())
                    machine.transition(SessionState.Initial, EmptyValues.DEFAULT);
                return;
            }
            case 28: {
                ShowTask showTask = (ShowTask) target;

                MessageWindow messageWindow = showTask.controller.window;
                InAppBinding binding = showTask.binding;
                Activity activity = showTask.activity;
                InAppBinding current = messageWindow.current;
                // Only one message is shown at a time: if the current binding's root view is on
                // screen, the new one is refused.
                if (current == null ? false : current.rootView().isShown()) {
                    DebugLog.log("Fiam already active. Cannot show new Fiam.");
                } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                    LayoutConfig config = binding.config();
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(config.windowWidth,
                            config.windowHeight, WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG, config.windowFlags, PixelFormat.TRANSLUCENT);
                    Rect rect = MessageWindow.insetsOf(activity);
                    // With top gravity, the window is pushed down by the activity's top inset so
                    // it does not sit under it.
                    if ((config.gravity.intValue() & Gravity.TOP) == Gravity.TOP) {
                        params.y = rect.top;
                    }
                    params.dimAmount = 0.3F;
                    params.gravity = config.gravity;
                    params.windowAnimations = 0;
                    WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                    // The window is added before the touch listener is attached and before current
                    // is set, so current names a binding only after its view was added.
                    windowManager.addView(binding.rootView(), params);
                    Rect insets = MessageWindow.insetsOf(activity);
                    DebugLog.logPair("Inset (top, bottom)", insets.top, insets.bottom);
                    DebugLog.logPair("Inset (left, right)", insets.left, insets.right);
                    if (binding instanceof BannerBinding) {
                        DismissCallback dismissCallback = new DismissCallback(messageWindow, binding);
                        SwipeTouchListener touchListener;
                        // A full-width banner gets a view-level swipe listener. A narrower one
                        // gets the window-level listener, which is given the layout params and the
                        // window manager.
                        if (config.windowWidth.intValue() == ViewGroup.LayoutParams.MATCH_PARENT) {
                            touchListener = new SwipeTouchListener(binding.dialogView(), dismissCallback);
                        } else {
                            touchListener = new WindowSwipeTouchListener(binding.dialogView(), dismissCallback, params,
                                    windowManager, binding);
                        }
                        binding.dialogView().setOnTouchListener(touchListener);
                    }
                    messageWindow.current = binding;
                } else {
                    DebugLog.log("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                }
                // This step depends only on the animate setting, so it runs after any of the three
                // branches above.
                if (showTask.binding.config().animate) {
                    DisplayController controller = showTask.controller;
                    EntryAnimator animator = controller.animator;
                    Application application = controller.application;
                    ViewGroup group = showTask.binding.rootView();
                    animator.getClass();
                    // Start fully transparent and one view height above its final place.
                    group.setAlpha(0.0F);
                    // Measures with wrap-content specs (-2 each) to get a height before layout;
                    // for example, a height of 200 gives a start offset of (0, -200).
                    group.measure(-2, -2);
                    int offset = group.getMeasuredHeight() * -1;
                    Point point = new Point(0, offset);
                    // Moves to the start offset in 1 ms; the listener then takes over the entry
                    // animation on the group.
                    group.animate().translationX(point.x).translationY(point.y).setDuration(1L)
                            .setListener(new EntryAnimationListener(group, application));
                }
                return;
            }
            default: {
                // Reached by any kind not matched above, including 14 and 17, and treats the
                // target as an AppStartTrace. g0 is set only when j is null.
                AppStartTrace appStartTrace = (AppStartTrace) target;
                if (appStartTrace.j == null) {
                    appStartTrace.g0 = true;
                }
                return;
            }
        }
    }


}
