/*
 * Gives views of CheckableImageButton, resolved by name, ImageButtonTarget's handling. extract
 * keeps the first match, so this rule's place in rules decides whether it applies.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class CheckableImageButtonRule extends ImageButtonTarget {
    public final Class checkableImageButtonClass = ActivityRootViewFinder.classForName("com.google.android.material.internal.CheckableImageButton");

    @Override // viewtypes.ViewType
    public final Class getViewClass() {
        return this.checkableImageButtonClass;
    }
}
