// Stand-in for the Kotlin runtime's Ref.ObjectRef under its shrunk name: a is the value.
package kotlin.jvm.internal;

public final class v_2 {
    public Object a;
}
