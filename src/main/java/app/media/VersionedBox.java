/*
 * Base for boxes whose version is fixed at 1; writeHeaderAndBody calls NodeBox's writeContent
 * directly, bypassing subclass overrides.
 */
package app.media;

import java.nio.ByteBuffer;

public abstract class VersionedBox extends NodeBox {
    public final short version;

    public VersionedBox(app.boxes.BoxType type) {
        super(type);
        this.version = 1;
    }

    public final void writeHeaderAndBody(ByteBuffer buf) {
        super.writeContent(buf);
    }
}
