/*
 * Adapts a FileChannel to the plain byte-channel interfaces by forwarding close, isOpen, read and
 * write straight to the wrapped channel. Code handed the wrapper sees only sequential byte
 * transfer, while the channel keeps its own position. Closing the wrapper closes the underlying
 * channel.
 */
package app.media;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ByteChannel;
import java.nio.channels.Channel;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;

public final class FileChannelWrapper implements ByteChannel, Channel, Closeable, ReadableByteChannel, WritableByteChannel {
    /**
     * Supplied by the creator, not opened here; its position advances with every read and write
     * made through the wrapper.
     */
    public final FileChannel channel;

    public FileChannelWrapper(FileChannel fileChannel) {
        this.channel = fileChannel;
    }

    @Override // java.nio.channels.Channel, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.channel.close();
    }

    @Override // java.nio.channels.Channel
    public final boolean isOpen() {
        return this.channel.isOpen();
    }

    @Override // java.nio.channels.ReadableByteChannel
    public final int read(ByteBuffer byteBuffer) throws IOException {
        return this.channel.read(byteBuffer);
    }

    @Override // java.nio.channels.WritableByteChannel
    public final int write(ByteBuffer byteBuffer) throws IOException {
        return this.channel.write(byteBuffer);
    }
}
