// Stand-in for AndroidX AppCompat's SwitchCompat: a compound button that holds its track and thumb drawables.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public class SwitchCompat extends CompoundButton {
    private Drawable trackDrawable;
    private Drawable thumbDrawable;

    public SwitchCompat(Context context) {
        super(context);
    }

    public Drawable getTrackDrawable() {
        return trackDrawable;
    }

    public void setTrackDrawable(Drawable drawable) {
        trackDrawable = drawable;
    }

    public Drawable getThumbDrawable() {
        return thumbDrawable;
    }

    public void setThumbDrawable(Drawable drawable) {
        thumbDrawable = drawable;
    }
}
