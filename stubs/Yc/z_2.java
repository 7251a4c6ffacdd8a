// Stand-in for OkHttp's HttpUrl: holds a URL.
package Yc;

import java.net.MalformedURLException;
import java.net.URL;

/** An HTTP URL; i() gives it as a java.net.URL. */
public class z_2 {
    private final URL url;

    public z_2(String url) throws MalformedURLException {
        this.url = new URL(url);
    }

    public final URL i() {
        return url;
    }
}
