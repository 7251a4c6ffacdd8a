// Stand-in for AndroidX Lifecycle's ProcessLifecycleOwner: the process-wide owner i and its registry f, which holds the observers it is given.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class K_2 {
    public static final K_2 i = new K_2();

    public final Registry f = new Registry();

    /** Stand-in for the owner's LifecycleRegistry; a(observer) is addObserver. */
    public static final class Registry {
        public final List<Object> observers = new ArrayList<>();

        public void a(Object observer) {
            observers.add(observer);
        }
    }
}
