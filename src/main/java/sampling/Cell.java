package sampling;

/**
 * Running ARGB sums and the pixel count of one grid cell; kind tells the shrinker's merged users
 * apart.
 */
public final class Cell {
    public final int kind;
    public int alphaSum;
    public int redSum;
    public int greenSum;
    public int blueSum;
    public int count;

    public Cell(int kind) {
        this.kind = kind;
    }
}
