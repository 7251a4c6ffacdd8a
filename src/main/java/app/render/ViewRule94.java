package app.render;

import android.widget.LinearLayout;

/**
 * Rule for LinearLayout and its subclasses that no earlier rule takes.
 */
public class ViewRule94 extends LinearLayoutType {
    @Override
    public Class getViewClass() {
        return LinearLayout.class;
    }
}
