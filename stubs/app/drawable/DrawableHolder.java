// Stand-in for a library view part holding a drawable whose state is reset by a posted runnable.
package app.drawable;

import android.graphics.drawable.Drawable;

public class DrawableHolder {
    public static final int[] RESET_STATE = new int[0];
    public Drawable drawable;
    public Runnable pendingReset;
}
