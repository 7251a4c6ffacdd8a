/*
 * Relays global focus changes in one view tree to FocusTracker.updateFocus, passing the root view
 * it was built with and the newly focused view; the view that lost focus is ignored.
 */
package app.interaction.tracking;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final FocusTracker listener;
    public final View rootView;

    public FocusChangeListener(final FocusTracker listener, final View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.listener = listener;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalFocusChanged(final View unfocused, final View focused) {
        listener.updateFocus(rootView, focused);
    }
}
