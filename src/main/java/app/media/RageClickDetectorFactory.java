package app.media;

import android.util.TypedValue;

import app.di.ApplicationComponent;
import app.gesture.RageClickDetector;
import app.inspect.ViewInspector;
import app.target.TargetFinder;
import app.tracking.ActivityTracker;
import kotlin.jvm.functions.Function0;

/**
 * Makes the component's TouchGestureListener on first use, over the component's rage-tap
 * detector; when the detector is not built yet it is made here from SdkConfig.rageClickValues as
 * the component makes it, and kept in the component.
 */
public final class RageClickDetectorFactory implements Function0<TouchGestureListener> {
    public final ApplicationComponent component;

    public RageClickDetectorFactory(ApplicationComponent component) {
        this.component = component;
    }

    @Override
    public TouchGestureListener invoke() {
        if (component.rageDetector == null) {
            int[] values = SdkConfig.rageClickValues;
            int distance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, values[2],
                    ActivityTracker.getContext().getResources().getDisplayMetrics());
            component.rageDetector = new RageClickDetector(values[0], values[1] / 1000.0F, distance);
        }
        return new TouchGestureListener(new TargetFinder(new ViewInspector()), new OverlayRenderer(),
                (RageClickDetector) component.rageDetector);
    }
}
