// Stand-in for Firebase In-App Messaging's dismiss callback: what a swiped-away message is taken from.
package app.events;

import app.overlay.MessageWindow;
import app.ui.InAppBinding;

public class DismissCallback {
    public final MessageWindow window;
    public final InAppBinding binding;

    public DismissCallback(MessageWindow window, InAppBinding binding) {
        this.window = window;
        this.binding = binding;
    }
}
