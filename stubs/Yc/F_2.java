// Stand-in for OkHttp's OkHttpClient.Builder.
package Yc;

/** The settings a client is built from; none are set here. */
public class F_2 {
}
