/*
 * A tree node holding a view's index, an optional Integer tag and a list of child nodes that
 * starts empty.
 */
package app.render;

import android.graphics.RectF;

import java.util.ArrayList;

public final class ViewNode {
    public final int index;
    public final Integer tag;
    public final ArrayList children;

    public ViewNode(int index, RectF bounds, Integer tag) {
        this.index = index;
        this.tag = tag;
        this.children = new ArrayList();
    }
}
