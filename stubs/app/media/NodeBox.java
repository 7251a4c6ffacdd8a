// Stand-in for JCodec's NodeBox: a box that holds other boxes.
package app.media;

import app.boxes.BoxType;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

/**
 * Stands in for JCodec's NodeBox: a box whose content is its child boxes, written in order.
 */
public class NodeBox extends Box {
    public final List<Box> children = new LinkedList<>();

    public NodeBox(BoxType type) {
        super(type);
    }

    @Override
    public void writeContent(ByteBuffer buf) {
        for (Box child : children) {
            child.write(buf);
        }
    }
}
