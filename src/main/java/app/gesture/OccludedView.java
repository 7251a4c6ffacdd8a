package app.gesture;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view hidden on one screen; touches inside it are not recorded while it is active. */
public final class OccludedView {
    public final WeakReference viewRef;
    public final String screenName;
    public boolean active = true;

    public OccludedView(View view, String screenName) {
        this.viewRef = new WeakReference(view);
        this.screenName = screenName;
    }
}
