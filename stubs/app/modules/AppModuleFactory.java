// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.modules;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class AppModuleFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public AppModuleFactory(AppModule module, sc.a_2 first, sc.a_2 second, sc.a_2 third) {
        inputs = new Object[] {module, first, second, third};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("AppModuleFactory: no library provider method here");
    }
}
