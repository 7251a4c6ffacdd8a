// Stand-in for Firebase In-App Messaging's BindingWrapper: the inflated message views and their layout config.
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import app.overlay.LayoutConfig;

public abstract class InAppBinding {
    public abstract ViewGroup rootView();

    public abstract LayoutConfig config();

    public abstract View dialogView();
}
