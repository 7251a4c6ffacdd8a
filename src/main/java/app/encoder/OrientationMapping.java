package app.encoder;

/**
 * By FrameOrientation ordinal: 1 where the frame lies on its side, so it is decoded with width
 * and height swapped, 2 where it stands.
 */
public final class OrientationMapping {
    public static final int[] table = {2, 1, 2, 1};

    private OrientationMapping() {
    }
}
