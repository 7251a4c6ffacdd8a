// Stand-in for Firebase In-App Messaging's slide-in listener: when the first step ends, the message slides into place.
package app.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.ViewGroup;

public class EntryAnimationListener extends AnimatorListenerAdapter {
    public final ViewGroup view;
    public final Application application;

    public EntryAnimationListener(ViewGroup view, Application application) {
        this.view = view;
        this.application = application;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animate().translationX(0).translationY(0).alpha(1.0F).setListener(null);
    }
}
