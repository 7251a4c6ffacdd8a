package app.media;

import app.boxes.BoxType;
import app.buffers.Buffers;

import java.nio.ByteBuffer;

public final class RawBox extends Box {

    public final ByteBuffer payload;

    /**
     * The payload is the whole content. The header is added by Box.write.
     */
    public RawBox(BoxType boxType, ByteBuffer byteBuffer) {
        super(boxType);
        this.payload = byteBuffer;
    }

    @Override
    public final void writeContent(ByteBuffer byteBuffer) {
        Buffers.write(byteBuffer, this.payload);
    }
}
