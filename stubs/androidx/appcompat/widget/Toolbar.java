// Stand-in for AppCompat's Toolbar: v shows its overflow menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Plain: no action menu view is held, so there is no overflow menu to show. */
public class Toolbar extends FrameLayout {
    public Toolbar(Context context) {
        super(context);
    }

    public boolean v() {
        return false;
    }
}
