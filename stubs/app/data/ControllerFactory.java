// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.data;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class ControllerFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public ControllerFactory(sc.a_2 p1, sc.a_2 p2, sc.a_2 p3, sc.a_2 p4, sc.a_2 p5, sc.a_2 p6, sc.a_2 p7, sc.a_2 p8) {
        inputs = new Object[] {p1, p2, p3, p4, p5, p6, p7, p8};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ControllerFactory: no library provider method here");
    }
}
