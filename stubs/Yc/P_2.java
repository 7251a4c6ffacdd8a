// Stand-in for OkHttp's ResponseBody: holds the bytes of a body.
package Yc;

import java.nio.charset.StandardCharsets;

/** A response body; i() reads it as UTF-8 text. */
public class P_2 {
    private final byte[] bytes;

    public P_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public final String i() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
