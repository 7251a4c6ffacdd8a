// Stand-in for a Dagger factory without inputs of a library's object graph.
package app.limit;

/** The shared factory; the library's provider method behind it is not here. */
public final class LimitFactory implements sc.a_2 {
    public static final LimitFactory INSTANCE = new LimitFactory();

    private LimitFactory() {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("LimitFactory: no library provider method here");
    }
}
