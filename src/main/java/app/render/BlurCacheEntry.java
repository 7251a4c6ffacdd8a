package app.render;

import pixels.PixelData;

/**
 * The last blur of a bitmap and the arguments, paint hash and generation id it was made with.
 */
public final class BlurCacheEntry {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final boolean sparse;
    public final int paintHash;
    public final boolean keepEdges;
    public final int generationId;
    public final PixelData result;

    public BlurCacheEntry(int left, int top, int right, int bottom, boolean sparse, int paintHash, boolean keepEdges, int generationId, PixelData result) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.sparse = sparse;
        this.paintHash = paintHash;
        this.keepEdges = keepEdges;
        this.generationId = generationId;
        this.result = result;
    }
}
