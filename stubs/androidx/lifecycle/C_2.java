// Stand-in for AndroidX Lifecycle's LiveData under its shrunk name: a lock, a pending value, and j to set the value.
package androidx.lifecycle;

public class C_2 {
    /** The marker of no pending value. */
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value = k;

    public void j(Object newValue) {
        value = newValue;
    }
}
