/*
 * Supplies the AppCompat image button class, looked up by name once at construction, as the class
 * this target handles.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public class ImageButtonTarget extends BaseViewTarget {

    public final Class imageButtonClass;

    public ImageButtonTarget() {
        this.imageButtonClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.AppCompatImageButton");
    }

    @Override // targets.ViewTarget
    public Class getTargetClass() {
        return this.imageButtonClass;
    }
}
