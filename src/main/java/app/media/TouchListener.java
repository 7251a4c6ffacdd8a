/*
 * Touch hook that creates the ApplicationComponent singleton on first use. It then passes each
 * event to ScreenTracker only while the recording state has a current value.
 */
package app.media;

import android.view.MotionEvent;
import android.view.View;

import app.core.ConfigProvider;
import app.core.ServiceLocator;
import app.di.ApplicationComponent;
import app.touch.ScreenTracker;
import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (ApplicationComponent.instance == null) {
            ApplicationComponent.instance = new ApplicationComponent(ServiceLocator.getInstance(), ConfigProvider.getInstance());
        }
        ApplicationComponent applicationComponent = ApplicationComponent.instance;
        Intrinsics.checkNotNull(applicationComponent);
        if (applicationComponent.getRecordingState().current != null) {
            ScreenTracker.forwardTouchEvent(motionEvent);
        }
        // Returning false leaves the event unconsumed, so the view still handles it.
        return false;
    }
}
