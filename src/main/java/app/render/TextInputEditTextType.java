/*
 * Applies EditTextBaseType handling to the Material TextInputEditText class, looked up by name
 * when the type is created.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class TextInputEditTextType extends EditTextBaseType {
    public final Class viewClass = ActivityRootViewFinder.classForName("com.google.android.material.textfield.TextInputEditText");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
