// Stand-in for AndroidX core's ListViewAutoScrollHelper: the flags of its scroll loop, its ramp, its views.
package app.scroll;

import android.view.View;
import android.widget.ListView;

public class AutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public boolean enabled;
    public final ScrollerState scroller = new ScrollerState();
    public final View targetView;
    public final ListView listView;

    public AutoScroller(ListView listView) {
        this.targetView = listView;
        this.listView = listView;
    }

    /** Whether to keep scrolling: only while enabled. */
    public boolean shouldAnimate() {
        return enabled;
    }
}
