package app.media;

import app.boxes.BoxType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class EditListBox extends BaseRecord {
    public final ArrayList edits;
    @Override
    public final void describe(StringBuilder builder) {
        super.describe(builder);
        builder.append(": ");
        BoxWriter.dumpFields(this, builder, "edits");
    }
    @Override
    public final void writeContent(ByteBuffer buffer) {
        // Only the low 24 bits of flags are kept, so the top byte written is always zero.
        buffer.putInt(flags & 0xffffff);
        buffer.putInt(edits.size());
        // Each entry takes 12 bytes; two entries give 8 + 24 = 32 content bytes.
        for (EditEntry e2 : (List<EditEntry>) edits) {
            buffer.putInt((int) e2.segmentDuration);
            buffer.putInt((int) e2.mediaTime);
            // media rate 1.0 as 16.16 fixed point
            buffer.putInt((int) (1 * 65536.0f));
        }
    }

    public EditListBox(ArrayList edits) {
        super(new BoxType("elst"));
        this.edits = edits;
    }
}
