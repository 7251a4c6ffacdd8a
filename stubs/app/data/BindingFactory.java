// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.data;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class BindingFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public BindingFactory(Object module, sc.a_2 provider, int kind) {
        inputs = new Object[] {module, provider, kind};
    }

    public BindingFactory(sc.a_2 provider, app.modules.ModuleFactory factory) {
        inputs = new Object[] {provider, factory};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("BindingFactory: no library provider method here");
    }
}
