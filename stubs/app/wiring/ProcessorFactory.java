// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.wiring;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class ProcessorFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public ProcessorFactory(sc.a_2 p1, sc.a_2 p2, sc.a_2 p3, sc.a_2 p4, sc.a_2 p5, sc.a_2 p6, sc.a_2 p7, int kind) {
        inputs = new Object[] {p1, p2, p3, p4, p5, p6, p7, kind};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ProcessorFactory: no library provider method here");
    }
}
