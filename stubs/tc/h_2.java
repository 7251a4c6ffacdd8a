// Stand-in for Kotlin's Pair under its shrunk name: a and b are the first and second values.
package tc;

public final class h_2 {
    public final Object a;
    public final Object b;

    public h_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
