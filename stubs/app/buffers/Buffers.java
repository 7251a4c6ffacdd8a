// Stand-in for JCodec's NIOUtils: copies a buffer's remaining bytes into another without moving the source.
package app.buffers;

import java.nio.ByteBuffer;

public final class Buffers {
    public static void write(ByteBuffer to, ByteBuffer from) {
        to.put(from.duplicate());
    }
}
