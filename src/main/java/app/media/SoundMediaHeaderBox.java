package app.media;

import app.boxes.BoxType;

import java.nio.ByteBuffer;

/**
 * Writes the 8-byte content of a 'smhd' (Sound Media Header Box) box (ISO/IEC 14496-12).
 */
public final class SoundMediaHeaderBox extends BaseRecord {

    public SoundMediaHeaderBox(BoxType type) {
        super(type);
    }

    @Override
    public void writeContent(ByteBuffer bb) {
        // Version byte stays 0 and flags are cut to 24 bits, giving 4 + 2 + 2 = 8 bytes.
        bb.putInt(flags & 0xFFFFFF);
        bb.putShort((short)0);  // balance
        bb.putShort((short)0);  // reserved
    }

}
