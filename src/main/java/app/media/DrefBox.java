/*
 * Serializes a data reference box: a version-and-flags word, then the number of child entries,
 * then whatever NodeBox.writeContent emits for the box's own content.
 */
package app.media;

import java.nio.ByteBuffer;
import java.util.HashMap;

public final class DrefBox extends NodeBox {
    public static final int version = 0;

    static {
        new BoxParser();
        // Entry types that may appear inside a data reference box
        HashMap map = new HashMap<>();
        map.put("url ", UrlBox.class);
        int aliasVersion = AliasBox.version;
        map.put("alis", AliasBox.class);
        map.put("cios", AliasBox.class);
    }

    public DrefBox(app.boxes.BoxType type) {
        super(type);
    }

    @Override
    public final void writeContent(ByteBuffer buf) {
        // Version sits in the top byte and flags in the low 24 bits, so with version 0 and flags 0
        // the word written is 0.
        int flags = (version << 24) | 0;
        buf.putInt(flags);
        buf.putInt(children.size());
        super.writeContent(buf);
    }
}
