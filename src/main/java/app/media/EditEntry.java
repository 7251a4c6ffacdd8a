/*
 * Holds one edit's segment duration, fixed at construction, and a media time that can be changed.
 */
package app.media;

public final class EditEntry {
    public final long segmentDuration;
    public long mediaTime;

    public EditEntry(long segmentDuration, long mediaTime) {
        this.segmentDuration = segmentDuration;
        this.mediaTime = mediaTime;
    }
}
