/*
 * Applies the shared text view handling to AppCompat's text view class; MaterialTextViewType
 * extends it.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public class AppCompatTextViewType extends TextViewBaseType {
    public final Class viewClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
