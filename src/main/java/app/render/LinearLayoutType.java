package app.render;

import android.widget.LinearLayout;

import viewtypes.ViewGroupType;

/**
 * Rule for LinearLayout and its subclasses that no earlier rule takes, and the base of the rules
 * for linear layouts, handled as view groups.
 */
public class LinearLayoutType extends ViewGroupType {
    @Override
    public Class getViewClass() {
        return LinearLayout.class;
    }
}
