/*
 * Narrows AppCompatTextViewType to the Material text view class; its own viewClass field shadows
 * the parent's, and getViewClass returns this one.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class MaterialTextViewType extends AppCompatTextViewType {
    public final Class viewClass = ActivityRootViewFinder.classForName("com.google.android.material.textview.MaterialTextView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
