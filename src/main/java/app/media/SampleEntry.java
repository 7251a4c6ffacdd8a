/*
 * Pair of a sample count and a delta; TimeToSampleBox writes each as two ints.
 */
package app.media;

public final class SampleEntry {
    public final int sampleCount;
    public final int sampleDelta;

    public SampleEntry(int i, int i2) {
        this.sampleCount = i;
        this.sampleDelta = i2;
    }
}
