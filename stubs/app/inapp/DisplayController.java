// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay: its window manager, animator and application.
package app.inapp;

import android.app.Application;
import app.overlay.EntryAnimator;
import app.overlay.MessageWindow;

public class DisplayController {
    public final MessageWindow window;
    public final EntryAnimator animator;
    public final Application application;

    public DisplayController(MessageWindow window, EntryAnimator animator, Application application) {
        this.window = window;
        this.animator = animator;
        this.application = application;
    }
}
