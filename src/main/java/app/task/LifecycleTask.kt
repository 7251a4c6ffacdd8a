/*
 * Runs one of several small lifecycle and UI actions, selected by kind, using one untyped target
 * and a boolean flag. Kinds 0 and 1 push a toggle state to a player and notify its listeners, and
 * kind 2 shows the soft keyboard for a view. Kind 3 copies the flag onto a data client's worker
 * queue. Any other kind handles an activity start for the session recording component. It decides
 * whether to start a session, syncs the stored user id and opt-out flag, posts work to the web
 * bridge and may tag the current screen. The target must match the type each kind casts it to.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import app.client.DataClient
import app.content.SystemServices
import app.media.SdkHelpers
import app.di.ApplicationComponent
import app.events.AudioEventDispatcher
import app.feature.Feature
import app.core.ConfigProvider
import app.core.ServiceLocator
import app.media.LogRegistry
import app.media.OptOutState
import app.media.Report
import app.media.ScreenInfo
import app.media.SessionClock
import app.player.ListenerEvent
import app.player.PlayerListener
import app.playback.PlaybackListener
import app.text.TextMatch
import app.tracking.ActivityTracker
import app.view.InsetsController
import app.view.ViewInsets
import com.google.android.gms.internal.measurement.H1_2
import org.json.JSONArray

class LifecycleTask(
    @JvmField val target: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = target as AudioEventDispatcher
                val listener = dispatcher.listener as PlayerListener
                val player = listener.player
                val newState = enabled
                // The event is sent only when the stored state actually changes, so repeated calls
                // with the same flag notify listeners once.
                if (player.toggleState != newState) {
                    player.toggleState = newState
                    player.listeners.sendEvent(23, ListenerEvent(0, newState))
                }
            }
            1 -> {
                val dispatcher = target as com.bumptech.glide.j_2
                val listener = dispatcher.c as PlaybackListener
                val player = listener.player
                val newState = enabled
                // Uses the same change check as kind 0, reached through a different dispatcher
                // type and sending a different first ListenerEvent argument.
                if (player.toggleState != newState) {
                    player.toggleState = newState
                    player.listeners.sendEvent(23, ListenerEvent(3, newState))
                }
            }
            2 -> {
                val targetView = target as View
                // When enabled is false, the insets controller is skipped and the keyboard is
                // requested directly through InputMethodManager with SHOW_IMPLICIT.
                if (enabled) {
                    var windowInsetsControllerCompat: InsetsController? = null
                    // Below API 30, the controller is built from the activity's window. The loop
                    // stops at the first Activity it finds even if that window is null, and then
                    // no controller is created.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        // Looks for the hosting activity's window through the context wrappers.
                        var context = targetView.context
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                val window = context.window
                                if (window != null) {
                                    windowInsetsControllerCompat = InsetsController(window, targetView)
                                }
                                break
                            }
                            context = context.baseContext
                        }
                    } else {
                        windowInsetsControllerCompat = ViewInsets.controllerFor(targetView)
                    }
                    // With a controller, the keyboard is shown and the method returns. Otherwise
                    // the code falls through to the InputMethodManager request, including when no
                    // Activity wraps the context.
                    if (windowInsetsControllerCompat != null) {
                        windowInsetsControllerCompat.impl.showKeyboard()
                        return
                    }
                }
                val context = targetView.context
                SystemServices.get(
                    context,
                    InputMethodManager::class.java
                ).showSoftInput(
                    targetView,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            3 -> {
                (target as DataClient).worker.queue.enabled = enabled
            }
            else -> {
                // A null activity skips all of the start handling below.
                val activity = target as Activity?
                val startRequested = enabled

                if (activity != null) {
                    // The application component is created lazily from the service locator and
                    // config provider, and the same null check is repeated before each later use.
                    if (ApplicationComponent.instance == null) {
                        ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                    }
                    val component = ApplicationComponent.instance!!
                    val app = component.eventSender
                    // The session decision, user id sync and opt-out handling all run while
                    // holding the event sender's monitor.
                    synchronized(app) {
                        val notStopped = app.sessionRepository.state != 3
                        val recordStatus = app.uxConfigRepository.getConfig().multiSessionRecordStatus
                        // A stored status of 2 is rewritten to 3 in the config, but the local copy
                        // stays 2, so this run still treats it as a start request. A later run
                        // reads 3, and starting then depends only on startRequested.
                        if (recordStatus == 2) {
                            app.uxConfigRepository.getConfig().multiSessionRecordStatus = 3
                        }
                        Feature.check(app)
                        val session = app.sessionRepository
                        // A start is attempted only if no session has started, state is not 3 and
                        // multi-session has not been disabled. The catch below sets state to 3, so
                        // after a failed start later tasks skip this block.
                        if (!session.started && notStopped && !session.multiSessionDisabled) {
                            val context = app.context
                            val sharedPreferences = context?.getSharedPreferences("UXCamPreferences", 0)
                            val killedKey = if (sharedPreferences == null) "" else sharedPreferences.getString("killed_app_key", null)
                            // When the configured key matches the value stored under
                            // killed_app_key, only a tag is recorded and no session is prepared.
                            if (TextMatch.matches(app.uxConfigRepository.getConfig().key, killedKey)) {
                                LogRegistry.tagged("UXCam")
                            } else {
                                SdkHelpers.track("multiSessionRecordStatus", recordStatus)
                                // For example, status 0 with startRequested false gives
                                // shouldStart false. That marks multi-session disabled, which
                                // keeps later tasks out of this block. Status 1 starts whatever
                                // the flag says.
                                val shouldStart = recordStatus == 1 || recordStatus == 2 || startRequested
                                try {
                                    // prepareSession runs before the opt-out and state checks, so
                                    // it happens even when no session is started afterwards.
                                    app.prepareSession()
                                    val optOutPreferences = app.context?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                                    val isOptedOut = optOutPreferences != null && optOutPreferences.getBoolean("opt_out", false)
                                    if (isOptedOut) {
                                        LogRegistry.tagged("UXCam 3.6.39[606]")
                                    }
                                    val repository = app.sessionRepository
                                    val notDisabled = repository.state != 1
                                    // A start needs no stored opt-out, Feature.active false, a
                                    // state other than 1, and shouldStart. The report's entries
                                    // are reset to an empty JSONArray before initialize and before
                                    // start with the configured key.
                                    if (!isOptedOut && !Feature.active && notDisabled && shouldStart) {
                                        if (ApplicationComponent.instance == null) {
                                            ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                                        }
                                        val report = ApplicationComponent.instance!!.wrapper as Report
                                        report.entries = JSONArray()
                                        app.initialize(app.context)
                                        val appKey = app.uxConfigRepository.getConfig().key
                                        app.start(appKey)
                                    } else if (!shouldStart) {
                                        repository.multiSessionDisabled = true
                                        if (!Feature.active) {
                                            LogRegistry.defaultLogger.log("UXCam 3.6.39[606] : Multi Session status FALSE", *arrayOf<Any>())
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any exception during preparation or start leaves state at 3,
                                    // which the check on notStopped reads on later runs.
                                    app.sessionRepository.state = 3
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Persists the known user id, or restores it from preferences.
                        val user = app.sessionRepository.user
                        val userId = user.id as String?
                        if (userId != null) {
                            val preferences = app.context?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                            if (preferences != null) {
                                preferences.edit().putString("user_id", userId).apply()
                            }
                        } else {
                            val preferences = app.context?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                            user.id = if (preferences == null) "" else preferences.getString("user_id", null)
                            app.sessionRepository.user = user
                        }
                        // Applies a pending opt-out request: 0 opts in, 1 opts out.
                        val pendingOptOut = OptOutState.pending
                        if (pendingOptOut == 0) {
                            val preferences = app.context?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                            if (preferences != null) {
                                preferences.edit().putBoolean("opt_out", false).apply()
                            }
                            // Resetting pending to -1 makes each request apply only once. Any
                            // other pending value leaves the stored flag untouched.
                            OptOutState.pending = -1
                        } else if (pendingOptOut == 1) {
                            val preferences = app.context?.getSharedPreferences("UXCamPreferences", Context.MODE_PRIVATE)
                            if (preferences != null) {
                                preferences.edit().putBoolean("opt_out", true).apply()
                            }
                            OptOutState.pending = -1
                        }
                    }
                    // This runs outside the synchronized block and posts only while the bridge
                    // still holds a WebView. Any exception is logged as a report instead of
                    // escaping the task.
                    try {
                        val webBridge = ServiceLocator.getInstance().webBridge
                        val webViewRef = webBridge.webViewRef
                        if (webViewRef != null && webViewRef.get() != null) {
                            (webBridge.webViewRef.get() as WebView).post(com.smartlook.B_2(8, webBridge))
                        }
                    } catch (e: Exception) {
                        val report = Report(7)
                        report.bundleName("UXCamActivityData::onStartTask()")
                        report.put("reason", e.message)
                        report.log(2)
                    }
                    // Screen tagging needs H1_2.b and Feature.active to both be true, and the
                    // config to track screens. The current activity's simple class name becomes
                    // the screen title, passed along with the session start time.
                    if (H1_2.b && Feature.active) {
                        try {
                            if (app.uxConfigRepository.getConfig().trackScreens) {
                                if (ApplicationComponent.instance == null) {
                                    ApplicationComponent.instance = ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance())
                                }
                                val recorder = ApplicationComponent.instance!!.interactionTracker
                                val context = ActivityTracker.getContext()
                                // Any exception from the tracker lookups or the tagging call is
                                // caught and printed, so it does not end the task.
                                val currentActivity = ActivityTracker.getCurrentActivity() as Activity
                                val title: String = currentActivity.javaClass.simpleName
                                val screenIdentifier = ScreenInfo(title, 30, false, null)
                                recorder.tagScreen(
                                    context,
                                    screenIdentifier,
                                    false,
                                    ActivityTracker.getCurrentActivity() as Activity,
                                    SessionClock.startTime
                                )
                            }
                        } catch (e2: Exception) {
                            e2.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
