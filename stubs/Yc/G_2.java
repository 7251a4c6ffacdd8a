// Stand-in for OkHttp's OkHttpClient: holds the builder it was made from.
package Yc;

/** A client built from a builder; it sends nothing here. */
public class G_2 {
    public final F_2 builder;

    public G_2(F_2 builder) {
        this.builder = builder;
    }
}
