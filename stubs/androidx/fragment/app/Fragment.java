// Stand-in for AndroidX Fragment's Fragment: added to a manager, resumed or paused, hidden or shown.
package androidx.fragment.app;

/**
 * A fragment as its manager sees it: added or not, resumed or not, hidden or not, with its own
 * child manager.
 */
public class Fragment {
    FragmentManager manager;
    boolean resumed;
    private boolean hidden;
    private FragmentManager childManager;
    /** The user-visible hint, true unless the host clears it. */
    public boolean d0 = true;

    public final boolean isAdded() {
        return manager != null;
    }

    public final boolean isResumed() {
        return resumed;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /** isVisible(): added, not hidden and resumed. */
    public final boolean t() {
        return isAdded() && !hidden && resumed;
    }

    /** Throws IllegalStateException while the fragment is not added, as the real one does. */
    public final FragmentManager getChildFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " has not been attached yet.");
        }
        return getChildManagerIfCreated();
    }

    final FragmentManager getChildManagerIfCreated() {
        if (childManager == null) {
            childManager = new FragmentManager(this);
        }
        return childManager;
    }
}
