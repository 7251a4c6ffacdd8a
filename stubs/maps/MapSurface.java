// Stand-in for osmdroid's MapView: holds its tile source; there is no map to draw here.
package maps;

import tiles.CustomTileSource;

/** A map view, as far as its tile source. */
public class MapSurface {
    public CustomTileSource tileSource;

    public void setTileSource(CustomTileSource tileSource) {
        this.tileSource = tileSource;
    }
}
