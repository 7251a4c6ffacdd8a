// Stand-in for JCodec's ClearApertureBox: a full box with a width and a height.
package app.media;

import app.boxes.BoxType;

import java.nio.ByteBuffer;

/**
 * Stands in for JCodec's ClearApertureBox: a full box holding a width and a height, each written
 * in 16.16 fixed point.
 */
public class ClefBox extends BaseRecord {
    public final int width;
    public final int height;

    public ClefBox(BoxType type, int width, int height) {
        super(type);
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeContent(ByteBuffer buf) {
        buf.putInt(flags & 0xFFFFFF);
        buf.putInt(width << 16);
        buf.putInt(height << 16);
    }
}
