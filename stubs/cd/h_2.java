// Stand-in for OkHttp's Call: the request it runs.
package cd;

/** A call of one request. */
public class h_2 {
    public final o.x_2 request;

    public h_2(o.x_2 request) {
        this.request = request;
    }
}
