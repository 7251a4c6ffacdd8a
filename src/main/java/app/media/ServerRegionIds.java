package app.media;

/** The ids of the server regions that sessions can be uploaded to; 1 is the default. */
public final class ServerRegionIds {
    public static final int[] ALL = {1, 2};

    private ServerRegionIds() {
    }
}
