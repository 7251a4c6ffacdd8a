// Stand-in for OkHttp's Request: URL, method and headers.
package o;

/** A request: b is its Yc.z_2 URL, c its method, d its Yc.x_2 headers. */
public class x_2 {
    public final Object b;
    public final Object c;
    public final Object d;

    public x_2(Yc.z_2 url, String method, Yc.x_2 headers) {
        this.b = url;
        this.c = method;
        this.d = headers;
    }
}
