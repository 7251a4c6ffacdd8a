// Stand-in for osmdroid's Polyline overlay: its paint, extra paint lists and recompute flag.
package overlay;

import android.graphics.Paint;

import java.util.ArrayList;

/** A line drawn over the map. */
public class PathOverlay {
    public boolean needsRecompute;
    public final Paint paint = new Paint();
    public final ArrayList paintLists = new ArrayList();
}
