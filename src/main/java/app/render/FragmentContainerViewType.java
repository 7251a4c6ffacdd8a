package app.render;

import lookup.ActivityRootViewFinder;

/**
 * View type for the fragment container view, looked up by name.
 */
public final class FragmentContainerViewType extends GroupViewType {
    public final Class viewClass = ActivityRootViewFinder.findClass("androidx.fragment.app.FragmentContainerView");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
