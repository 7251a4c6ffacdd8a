/*
 * Gives the Material radio button class, resolved by name, the compound button handling from
 * CompoundButtonType.
 */
package app.render;

import app.util.ActivityRootViewFinder;

public final class MaterialRadioButtonType extends CompoundButtonType {
    public final Class viewClass = ActivityRootViewFinder.classForName("com.google.android.material.radiobutton.MaterialRadioButton");

    @Override
    public final Class getViewClass() {
        return this.viewClass;
    }
}
