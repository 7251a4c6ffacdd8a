package app.media;

import app.boxes.BoxType;

import java.nio.ByteBuffer;

/**
 * Writes the 12-byte content of a 'vmhd' (Video Media Header Box) box (ISO/IEC 14496-12).
 */
public final class VideoMediaHeaderBox extends BaseRecord {

    public VideoMediaHeaderBox() {
        super(new BoxType("vmhd"));
    }

    @Override
    public void writeContent(ByteBuffer bb) {
        // Version byte stays 0 and flags are cut to 24 bits, then four shorts give 4 + 4×2 = 12
        // bytes.
        bb.putInt(flags & 0xFFFFFF);
        bb.putShort((short)0);  // graphicsMode
        bb.putShort((short)0);  // R
        bb.putShort((short)0);  // G
        bb.putShort((short)0);  // B
    }

}
