// Stand-in for OkHttp's Response: code, body and the two values handed on to the verify callback.
package Yc;

/** A response: d is the status code, g the body (or null). */
public class N_2 {
    public final int d;
    public final P_2 g;
    public final Object k;
    public final Object X;

    public N_2(int d, P_2 g, Object k, Object X) {
        this.d = d;
        this.g = g;
        this.k = k;
        this.X = X;
    }
}
