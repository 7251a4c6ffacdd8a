/*
 * Writes an 'stss' body: the low 24 flag bits, the number of entries, then each sample number as
 * an int.
 */
package app.media;

import app.boxes.BoxType;

import java.nio.ByteBuffer;

public class SyncSampleBox extends BaseRecord {

    public final int[] syncSamples;

    public SyncSampleBox(int[] syncSamples) {
        super(new BoxType("stss"));
        this.syncSamples = syncSamples;
    }

    @Override
    public final void writeContent(ByteBuffer byteBuffer) {
        byteBuffer.putInt(this.flags & 0xffffff);
        // Three sample numbers give a 20-byte body.
        byteBuffer.putInt(this.syncSamples.length);
        for (int sampleNumber : this.syncSamples) {
            byteBuffer.putInt(sampleNumber);
        }
    }
}
