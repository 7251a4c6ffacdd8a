package app.media;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.coroutines.ArityAwareSuspendLambda;
import app.di.ApplicationComponent;
import app.touch.ScreenTracker;
import kotlin.jvm.functions.Function2;

/**
 * Suspend body launched on a tracked fragment resume while none runs: marks tracking as started,
 * records the fragment then visible as the screen, and marks it done.
 */
public final class NavFragmentTrackingJob extends ArityAwareSuspendLambda implements Function2 {
    public final FragmentTracker tracker;
    public final FragmentManager fragmentManager;

    public NavFragmentTrackingJob(FragmentTracker tracker, FragmentManager fragmentManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.tracker = tracker;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new NavFragmentTrackingJob(tracker, fragmentManager, continuation);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        return ((NavFragmentTrackingJob) create(arg1, (kotlin.coroutines.Continuation) arg2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        tracker.trackingStarted = true;
        Fragment visible = ScreenTracker.findVisibleFragment(fragmentManager);
        if (visible != null && ApplicationComponent.instance != null) {
            SessionStore store = ApplicationComponent.instance.getSessionStore();
            store.eventBuffer.flush();
            store.trackScreen(fragmentManager, visible.getClass().getSimpleName());
        }
        // Done: the next resumed fragment launches the job again.
        tracker.trackingStarted = false;
        return kotlin.Unit.INSTANCE;
    }
}
