package app.render;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import java.util.ArrayList;

import collect.CollectionHelpers;

/**
 * Rule for CompoundButton and its subclasses that no earlier rule takes: the text view's
 * skeletons, then the button drawable.
 */
public class CompoundButtonType extends TextViewBaseType {
    @Override
    public Class getViewClass() {
        return CompoundButton.class;
    }

    /** The drawable hook under the name the compound button rules override. */
    public void addDrawables(View view, ArrayList drawables) {
        super.collectDrawableBounds(view, drawables);
        Drawable button = view instanceof CompoundButton ? ((CompoundButton) view).getButtonDrawable() : null;
        CollectionHelpers.addIfNotNull(button != null ? DrawableBoundsUtil.createDescriptor(button, null) : null, drawables);
    }

    @Override
    public void collectDrawableBounds(View view, ArrayList list) {
        addDrawables(view, list);
    }
}
