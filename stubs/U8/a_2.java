// Stand-in for Dagger's DoubleCheck: a provider that creates its value once.
package U8;

/** Asks its delegate once and hands out that value from then on. */
public final class a_2 implements sc.a_2 {
    private static final Object UNINITIALIZED = new Object();
    private sc.a_2 delegate;
    private volatile Object instance = UNINITIALIZED;

    private a_2(sc.a_2 delegate) {
        this.delegate = delegate;
    }

    /** provider(delegate): wraps a provider, unless it already is one of these. */
    public static sc.a_2 a(sc.a_2 delegate) {
        if (delegate instanceof a_2) {
            return delegate;
        }
        return new a_2(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
