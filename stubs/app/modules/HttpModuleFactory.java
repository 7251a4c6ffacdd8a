// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.modules;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class HttpModuleFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public HttpModuleFactory(HttpModule module, int kind) {
        inputs = new Object[] {module, kind};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("HttpModuleFactory: no library provider method here");
    }
}
