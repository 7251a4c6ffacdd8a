// Stand-in for a Dagger factory of a library's object graph: holds its module and providers.
package app.modules;

/** Keeps what the component passes in; the library's provider method behind it is not here. */
public final class SchedulerModuleFactory implements sc.a_2 {
    /** The module, providers and kind, in constructor order. */
    public final Object[] inputs;

    public SchedulerModuleFactory(SchedulerModule module, int kind) {
        inputs = new Object[] {module, kind};
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException("SchedulerModuleFactory: no library provider method here");
    }
}
