// Stand-in for JCodec's ASCII helper: the bytes of a fourcc.
package app.bytes;

import java.nio.charset.StandardCharsets;

public final class Feature {
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
