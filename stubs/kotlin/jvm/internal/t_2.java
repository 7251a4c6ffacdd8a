// Stand-in for the Kotlin runtime's Ref.IntRef under its shrunk name: a is the int.
package kotlin.jvm.internal;

public final class t_2 {
    public int a;
}
