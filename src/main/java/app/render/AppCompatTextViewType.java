package app.render;

import lookup.ActivityRootViewFinder;

/**
 * View type for the appcompat text view, looked up by name.
 */
public class AppCompatTextViewType extends TextViewBaseType {
    public final Class viewClass = ActivityRootViewFinder.findClass("androidx.appcompat.widget.AppCompatTextView");

    @Override
    public Class getViewClass() {
        return this.viewClass;
    }
}
