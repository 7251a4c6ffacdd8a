/*
 * Treats AndroidX FragmentContainerView, resolved by name at construction, as a plain view group
 * through GroupViewType.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class FragmentContainerViewType extends GroupViewType {
    public final Class viewClass = ActivityRootViewFinder.classForName("androidx.fragment.app.FragmentContainerView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
