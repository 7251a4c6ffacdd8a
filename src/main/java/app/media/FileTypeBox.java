/*
 * Builds an ftyp box and writes its body: the major brand's bytes, then the fixed minor version,
 * then every compatible brand's bytes in list order.
 */
package app.media;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.bytes.Feature;
import app.boxes.BoxType;

public final class FileTypeBox extends Box {
    public final String majorBrand;
    public final int minorVersion;
    public final List compatibleBrands;

    public FileTypeBox(String brand, List brands) {
        super(new BoxType("ftyp"));

        new LinkedList();
        this.majorBrand = brand;
        this.minorVersion = 512;
        this.compatibleBrands = brands;
    }

    @Override
    public final void writeContent(ByteBuffer byteBuffer) {
        byteBuffer.put(Feature.toBytes(this.majorBrand));

        // putInt writes four bytes in the buffer's current byte order.
        byteBuffer.putInt(this.minorVersion);

        Iterator iterator = this.compatibleBrands.iterator();
        while (iterator.hasNext()) {
            byteBuffer.put(Feature.toBytes((String) iterator.next()));
        }
    }
}
