// Stand-in for AndroidX Fragment's transition state under its shrunk name: holds the transition implementation it is given.
package androidx.fragment.app;

import android.view.ViewGroup;

public final class p_2 {
    public final Impl f;

    public p_2(Impl f) {
        this.f = f;
    }

    /** Starts a delayed transition in a container. */
    public interface Impl {
        void e(ViewGroup container, Object transition);
    }
}
