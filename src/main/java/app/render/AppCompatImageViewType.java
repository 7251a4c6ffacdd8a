/*
 * Targets AppCompat's image view class, resolved by name, with the inherited image view
 * touch-target handling.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public class AppCompatImageViewType extends ImageViewTouchTarget {
    public final Class viewClass = ActivityRootViewFinder.classForName("androidx.appcompat.widget.AppCompatImageView");

    @Override
    public Class getTargetClass() {
        return this.viewClass;
    }
}
