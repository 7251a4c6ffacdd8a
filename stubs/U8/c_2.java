// Stand-in for Dagger's InstanceFactory: a provider of one instance given to it.
package U8;

/** Hands out the instance it was built with. */
public final class c_2 implements sc.a_2 {
    private final Object instance;

    public c_2(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
