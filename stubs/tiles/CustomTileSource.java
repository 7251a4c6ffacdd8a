// Stand-in for the osmdroid Flutter plugin's custom tile source: holds its settings.
package tiles;

import result.KeyValuePair;

/** A tile source from base URLs; it fetches nothing here. */
public class CustomTileSource {
    public final String name;
    public final int minZoomLevel;
    public final int maxZoomLevel;
    public final int tileSizePixels;
    public final String tileExtensionFile;
    public final String[] baseURLs;
    public final KeyValuePair keyValue;

    public CustomTileSource(String name, int minZoomLevel, int maxZoomLevel, int tileSizePixels,
            String tileExtensionFile, String[] baseURLs, KeyValuePair keyValue) {
        this.name = name;
        this.minZoomLevel = minZoomLevel;
        this.maxZoomLevel = maxZoomLevel;
        this.tileSizePixels = tileSizePixels;
        this.tileExtensionFile = tileExtensionFile;
        this.baseURLs = baseURLs;
        this.keyValue = keyValue;
    }
}
