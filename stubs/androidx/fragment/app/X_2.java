// Stand-in for AndroidX Fragment's FragmentManager under its shrunk name: A runs the pending actions.
package androidx.fragment.app;

import java.util.ArrayList;

public class X_2 extends FragmentManager {
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();

    /** Runs and clears the pending actions; true when there were any. */
    public boolean A(boolean allowStateLoss) {
        ArrayList<Runnable> actions = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable action : actions) {
            action.run();
        }
        return !actions.isEmpty();
    }
}
