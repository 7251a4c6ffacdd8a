// Stand-in for Dagger's Preconditions: null checks of provided values.
package U6;

/** Null checks of values that a component hands out. */
public final class f_2 {
    private f_2() {
    }

    /** checkNotNullFromComponent: throws when a component would hand out null. */
    public static Object b(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return reference;
    }
}
