// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.data;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class CombinedFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public CombinedFactory(sc.a_2 first, sc.a_2 second, sc.a_2 third, int kind) {
        inputs = new Object[] {first, second, third, kind};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("CombinedFactory: no library provider method here");
    }
}
