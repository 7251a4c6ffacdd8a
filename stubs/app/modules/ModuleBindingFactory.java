// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.modules;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class ModuleBindingFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public ModuleBindingFactory(Object module, sc.a_2 first, sc.a_2 second, int kind) {
        inputs = new Object[] {module, first, second, kind};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ModuleBindingFactory: no library provider method here");
    }
}
