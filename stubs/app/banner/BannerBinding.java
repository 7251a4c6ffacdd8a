// Stand-in for Firebase In-App Messaging's BannerBindingWrapper: the binding of a banner message.
package app.banner;

import android.view.View;
import android.view.ViewGroup;
import app.overlay.LayoutConfig;
import app.ui.InAppBinding;

/**
 * Holds given views; Firebase's wrapper gets them by inflating a banner layout.
 */
public class BannerBinding extends InAppBinding {
    private final ViewGroup root;
    private final View dialog;
    private final LayoutConfig config;

    public BannerBinding(ViewGroup root, View dialog, LayoutConfig config) {
        this.root = root;
        this.dialog = dialog;
        this.config = config;
    }

    @Override
    public ViewGroup rootView() {
        return root;
    }

    @Override
    public LayoutConfig config() {
        return config;
    }

    @Override
    public View dialogView() {
        return dialog;
    }
}
