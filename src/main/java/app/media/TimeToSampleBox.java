package app.media;

import app.boxes.BoxType;

import java.nio.ByteBuffer;

public final class TimeToSampleBox extends BaseRecord {

    public final SampleEntry[] entries;

    public TimeToSampleBox(SampleEntry[] sampleEntryArr) {
        super(new BoxType("stts"));
        this.entries = sampleEntryArr;
    }

    @Override
    public final void writeContent(ByteBuffer byteBuffer) {
        // Only the low 24 bits of flags are kept. Two ints follow per entry, so 3 entries give 32
        // bytes.
        byteBuffer.putInt(this.flags & 16777215);
        byteBuffer.putInt(this.entries.length);
        for (SampleEntry sampleEntry : this.entries) {
            byteBuffer.putInt(sampleEntry.sampleCount);
            byteBuffer.putInt(sampleEntry.sampleDelta);
        }
    }
}
