// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.modules;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class ModuleFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public ModuleFactory(int kind, Object module) {
        inputs = new Object[] {kind, module};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("ModuleFactory: no library provider method here");
    }
}
