// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.data;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class WrappingFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public WrappingFactory(sc.a_2 provider, int kind) {
        inputs = new Object[] {provider, kind};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("WrappingFactory: no library provider method here");
    }
}
