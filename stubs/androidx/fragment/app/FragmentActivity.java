// Stand-in for AndroidX Fragment's FragmentActivity: an activity with a fragment manager.
package androidx.fragment.app;

import android.app.Activity;

/** Resumes and pauses its fragments with itself. */
public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatchResumed(true);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchResumed(false);
        super.onPause();
    }
}
