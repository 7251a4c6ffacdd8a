package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the view a touch is on as the innermost pressed view of the root. A release clears the
 * pressed state, so its target must be found before dispatch; other events press views only
 * while they are dispatched, so theirs is found after.
 */
public final class TouchTargetFinder {
    private TouchTargetFinder() {
    }

    public static boolean resolveTargetFirst(final MotionEvent event) {
        final int action = event.getActionMasked();
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    public static View findTouchTarget(final View view) {
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                final View target = findTouchTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return view.isPressed() ? view : null;
    }
}
