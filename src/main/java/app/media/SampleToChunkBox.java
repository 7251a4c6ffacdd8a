/*
 * Writes an stsc sample-to-chunk box: the version-and-flags word, the entry count, then three
 * 32-bit fields for each entry.
 */
package app.media;

import java.nio.ByteBuffer;

public final class SampleToChunkBox extends BaseRecord {
    public final SampleToChunkEntry[] chunkEntries;

    public SampleToChunkBox(SampleToChunkEntry[] entries) {
        super(new app.boxes.BoxType("stsc"));
        this.chunkEntries = entries;
    }

    @Override
    public final void writeContent(ByteBuffer buf) {
        buf.putInt(flags & 0xFFFFFF);
        buf.putInt(chunkEntries.length);
        for (SampleToChunkEntry entry : chunkEntries) {
            // firstChunk is narrowed to 32 bits; two entries give 8 + 24 = 32 bytes of content.
            buf.putInt((int) entry.firstChunk);
            buf.putInt(entry.samplesPerChunk);
            buf.putInt(entry.sampleDescriptionIndex);
        }
    }
}
