package app.render;

import lookup.ActivityRootViewFinder;

/**
 * View type for the material text input field, looked up by name.
 */
public final class TextInputEditTextType extends EditTextBaseType {
    public final Class viewClass = ActivityRootViewFinder.findClass("com.google.android.material.textfield.TextInputEditText");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
