/*
 * Treats the framework ScrollView as a plain view group through GroupViewType.
 */
package app.render;

import android.widget.ScrollView;

public final class ScrollViewType extends GroupViewType {
    @Override
    public final Class getViewClass() {
        return ScrollView.class;
    }
}
