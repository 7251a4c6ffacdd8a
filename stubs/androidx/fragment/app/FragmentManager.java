// Stand-in for AndroidX Fragment's FragmentManager: keeps fragments and calls the registered callbacks.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the fragments added to an activity or a parent fragment and tells the registered
 * lifecycle callbacks when one of them is resumed or paused. Callbacks registered on a manager
 * also hear about the fragments of its child managers.
 */
public class FragmentManager {
    private final ArrayList<Fragment> added = new ArrayList<>();
    private final ArrayList<FragmentLifecycleCallbacks> callbacks = new ArrayList<>();
    /** The fragment whose child manager this is, or null for an activity's manager. */
    final Fragment parent;
    private boolean resumed;

    public FragmentManager() {
        this(null);
    }

    FragmentManager(Fragment parent) {
        this.parent = parent;
    }

    /** A copy of the added fragments, in the order they were added. */
    public List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    /** registerFragmentLifecycleCallbacks(cb, true). */
    public void U(FragmentLifecycleCallbacks cb) {
        callbacks.add(cb);
    }

    public void unregisterFragmentLifecycleCallbacks(FragmentLifecycleCallbacks cb) {
        callbacks.remove(cb);
    }

    /** Adds a fragment; it is resumed at once when this manager is resumed. */
    public void add(Fragment fragment) {
        added.add(fragment);
        fragment.manager = this;
        if (resumed) {
            setResumed(fragment, true);
        }
    }

    /** Removes a fragment, pausing it first when it is resumed. */
    public void remove(Fragment fragment) {
        setResumed(fragment, false);
        added.remove(fragment);
        fragment.manager = null;
    }

    /** Resumes or pauses every added fragment, as the host moves to or from resumed. */
    public void dispatchResumed(boolean resumed) {
        this.resumed = resumed;
        for (Fragment fragment : getFragments()) {
            setResumed(fragment, resumed);
        }
    }

    /** Moves one fragment to or from resumed and tells the callbacks when it changed. */
    public void setResumed(Fragment fragment, boolean resumed) {
        if (fragment.resumed == resumed) {
            return;
        }
        fragment.resumed = resumed;
        if (!resumed) {
            fragment.getChildManagerIfCreated().dispatchResumed(false);
        }
        for (FragmentManager fm = this; fm != null; fm = fm.parent == null ? null : fm.parent.manager) {
            for (FragmentLifecycleCallbacks cb : new ArrayList<>(fm.callbacks)) {
                if (resumed) {
                    cb.onFragmentResumed(this, fragment);
                } else {
                    cb.onFragmentPaused(this, fragment);
                }
            }
        }
        if (resumed) {
            fragment.getChildManagerIfCreated().dispatchResumed(true);
        }
    }

    /** Receives the lifecycle changes of the fragments of a manager. */
    public abstract static class FragmentLifecycleCallbacks {
        public void onFragmentResumed(FragmentManager fm, Fragment f) {
        }

        public void onFragmentPaused(FragmentManager fm, Fragment f) {
        }
    }
}
