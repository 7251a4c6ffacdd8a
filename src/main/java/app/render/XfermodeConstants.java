/*
 * Holds one PorterDuffXfermode for each of eighteen blend modes, built once when the class loads
 * and shared by every user. The modes and their creation order match the eighteen modes numbered
 * in PorterDuffModeMap, so each case number in that table has a matching field here.
 */
package app.render;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public abstract class XfermodeConstants {
    /**
     * Fields are declared alphabetically, while the static block creates them in
     * PorterDuffModeMap's mode order.
     */
    public static final PorterDuffXfermode addXfermode;
    public static final PorterDuffXfermode clearXfermode;
    public static final PorterDuffXfermode darkenXfermode;
    public static final PorterDuffXfermode dstAtopXfermode;
    public static final PorterDuffXfermode dstInXfermode;
    public static final PorterDuffXfermode dstOutXfermode;
    public static final PorterDuffXfermode dstOverXfermode;
    public static final PorterDuffXfermode dstXfermode;
    public static final PorterDuffXfermode lightenXfermode;
    public static final PorterDuffXfermode multiplyXfermode;
    public static final PorterDuffXfermode overlayXfermode;
    public static final PorterDuffXfermode screenXfermode;
    public static final PorterDuffXfermode srcAtopXfermode;
    public static final PorterDuffXfermode srcInXfermode;
    public static final PorterDuffXfermode srcOutXfermode;
    public static final PorterDuffXfermode srcOverXfermode;
    public static final PorterDuffXfermode srcXfermode;
    public static final PorterDuffXfermode xorXfermode;

    static {
        // All objects are built together in one static block, so the first access to any field
        // creates all eighteen.
        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        srcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        dstXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST);
        srcOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        dstOverXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OVER);
        srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        dstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        srcOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        srcAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        dstAtopXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP);
        xorXfermode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
        darkenXfermode = new PorterDuffXfermode(PorterDuff.Mode.DARKEN);
        lightenXfermode = new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN);
        multiplyXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        screenXfermode = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        // ADD and OVERLAY come last, matching case numbers 17 and 18 in PorterDuffModeMap.
        addXfermode = new PorterDuffXfermode(PorterDuff.Mode.ADD);
        overlayXfermode = new PorterDuffXfermode(PorterDuff.Mode.OVERLAY);
    }
}
