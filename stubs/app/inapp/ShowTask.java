// Stand-in for Firebase In-App Messaging's show-message task: what to show, where, and by whom.
package app.inapp;

import android.app.Activity;
import app.ui.InAppBinding;

public class ShowTask {
    public final DisplayController controller;
    public final InAppBinding binding;
    public final Activity activity;

    public ShowTask(DisplayController controller, InAppBinding binding, Activity activity) {
        this.controller = controller;
        this.binding = binding;
        this.activity = activity;
    }
}
