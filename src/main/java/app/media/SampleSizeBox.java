/*
 * Writes an stsz sample size box holding one explicit 32-bit size per sample.
 */
package app.media;

import java.nio.ByteBuffer;

public final class SampleSizeBox extends BaseRecord {
    public final int[] sampleSizes;

    public SampleSizeBox(int[] sizes) {
        super(new app.boxes.BoxType("stsz"));
        this.sampleSizes = sizes;
    }

    @Override
    public final void writeContent(ByteBuffer buf) {
        buf.putInt(flags & 0xFFFFFF);
        // A default size of 0 means per-sample sizes follow; for sizes {100, 200} the content is
        // 20 bytes.
        buf.putInt(0);
        buf.putInt(sampleSizes.length);
        for (int size : sampleSizes) {
            buf.putInt(size);
        }
    }
}
