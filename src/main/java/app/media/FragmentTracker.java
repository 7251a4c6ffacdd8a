/*
 * Watches fragment lifecycle events to feed screen tracking. Both callbacks first pass two gates,
 * the session store's trackFragments flag and the remote config's trackFragments flag, and do
 * nothing if either is off. A resume records the fragment and, while trackingStarted is false,
 * starts NavFragmentTrackingJob on the default dispatcher. A pause may report the screen that is
 * now visible, then marks the tracking state inactive and flushes the event buffer when its
 * sequence count drops to zero.
 */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.di.ApplicationComponent;
import app.core.ConfigProvider;
import app.core.ServiceLocator;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentTracker extends FragmentManager.FragmentLifecycleCallbacks {
    public final ConfigHolder remoteConfig;
    /**
     * Last fragment seen in onFragmentResumed; it is set before the gates are checked, and pauses
     * do not clear it.
     */
    public Fragment currentFragment;
    public boolean trackingStarted;

    public FragmentTracker(ConfigHolder remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onFragmentResumed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        this.currentFragment = f;
        // Builds the shared component on first use from the service locator and config provider;
        // later checks reuse the same instance.
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component);
        if (!component.getSessionStore().getTrackFragments()) return;
        if (!remoteConfig.getConfig().trackFragments) return;
        // This class only reads trackingStarted; while it stays false, every resume that passes
        // both gates launches another tracking job.
        if (!this.trackingStarted) {
            kit.RuntimeUtils.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getDefault()), null, null, new NavFragmentTrackingJob(this, fm, null), 3);
        }
    }

    @Override
    public final void onFragmentPaused(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component);
        if (!component.getSessionStore().getTrackFragments()) return;
        if (!this.remoteConfig.getConfig().trackFragments) return;

        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent component1 = ApplicationComponent.instance;
        Intrinsics.checkNotNull(component1);
        SessionStore store = component1.getSessionStore();
        EventBuffer buffer = store.eventBuffer;
        // For this fragment type the screen name is the visible fragment's simple class name, so a
        // visible HomeFragment gives "HomeFragment"; the buffer is flushed before the new screen
        // is tracked.
        if (f instanceof androidx.fragment.app.v_2) {
            store.tracker.getClass();
            Fragment current = app.touch.ScreenTracker.findVisibleFragment(fm);
            if (current != null) {
                String screenName = current.getClass().getSimpleName();
                buffer.state.getClass();
                buffer.flush();
                store.trackScreen(fm, screenName);
            } else {
                // With no visible fragment the name falls back to the first pending id, then to
                // helper.data, then to the empty string.
                EventHelper helper = store.helper;
                String fallback = (String) helper.data;
                ArrayList ids = buffer.state.pendingIds;
                String screenName;
                if (ids != null && (screenName = (String) kotlin.collections.CollectionsKt.getOrNull(ids, 0)) != null) {
                    fallback = screenName;
                } else if (fallback == null) {
                    fallback = "";
                }
                helper.process(fallback);
            }
        }
        // Runs for every paused fragment that passed the gates. Example: a sequence of 1 becomes 0
        // and triggers a flush; a sequence of 3 becomes 2 and does not.
        TrackingState state = buffer.state;
        state.active = false;
        if (--state.sequence == 0) buffer.flush();
    }
}
