// Stand-in for osmdroid's MonochromaticPaintList: one paint for a whole line.
package paints;

import android.graphics.Paint;

/** A paint list of one paint. */
public class PaintEntry {
    public final Paint paint;

    public PaintEntry(Paint paint) {
        this.paint = paint;
    }
}
