// Stand-in for a library drawable with an on and off state; applyState sets it.
package app.graphics;

import android.graphics.drawable.Drawable;

public abstract class ToggleDrawable extends Drawable {
    public boolean on;

    public void applyState(boolean on) {
        this.on = on;
    }
}
