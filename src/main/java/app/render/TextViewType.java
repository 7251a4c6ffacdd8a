package app.render;

import android.widget.TextView;

/**
 * Rule for TextView and its subclasses that no earlier rule takes, Button among them: the text
 * view's skeletons.
 */
public final class TextViewType extends TextViewBaseType {
    @Override
    public Class getViewClass() {
        return TextView.class;
    }
}
