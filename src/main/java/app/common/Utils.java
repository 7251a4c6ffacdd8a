package app.common;

import app.frames.FrameOrientation;

/** Small helpers of the SDK's capture code. */
public final class Utils {
    private Utils() {
    }

    /** A value read by reflection, described by its class and text. */
    public static String inspect(Object value) {
        return value == null ? "null" : value.getClass().getSimpleName() + "(" + value + ")";
    }

    /** Degrees to turn a frame taken in this orientation so it stands upright. */
    public static int rotationOf(FrameOrientation orientation) {
        switch (orientation) {
            case LANDSCAPE:
                return 90;
            case REVERSE_PORTRAIT:
                return 180;
            case REVERSE_LANDSCAPE:
                return 270;
            default:
                return 0;
        }
    }
}
