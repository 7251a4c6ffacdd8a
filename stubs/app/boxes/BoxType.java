// Stand-in for JCodec's box Header: the fourcc and the size written before a box's content.
package app.boxes;

public final class BoxType {
    public final String type;
    public long size;

    public BoxType(String type) {
        this.type = type;
    }
}
