// Stand-in for JCodec's SampleToChunkEntry: from which chunk on, how many samples per chunk, and which sample description.
package app.media;

public class SampleToChunkEntry {
    public long firstChunk;
    public int samplesPerChunk;
    public int sampleDescriptionIndex;

    public SampleToChunkEntry(long firstChunk, int samplesPerChunk, int sampleDescriptionIndex) {
        this.firstChunk = firstChunk;
        this.samplesPerChunk = samplesPerChunk;
        this.sampleDescriptionIndex = sampleDescriptionIndex;
    }
}
