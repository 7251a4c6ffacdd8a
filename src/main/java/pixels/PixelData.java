package pixels;

/**
 * Sampled colours of a drawable or bitmap: width x height ARGB values, row by row. EMPTY holds
 * none.
 */
public final class PixelData {
    public static final PixelData EMPTY = new PixelData(0, 0, new int[0]);

    public final int width;
    public final int height;
    public final int[] pixels;

    public PixelData(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    /** One pixel of the given colour. */
    public PixelData(int color) {
        this(1, 1, new int[] {color});
    }

    /** The pixels under the name the JSON writer reads. */
    public int[] getColors() {
        return pixels;
    }

    /** True when every pixel has the same colour. */
    public boolean isUniform() {
        for (int pixel : pixels) {
            if (pixel != pixels[0]) {
                return false;
            }
        }
        return true;
    }
}
